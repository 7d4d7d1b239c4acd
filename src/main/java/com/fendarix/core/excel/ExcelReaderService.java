package com.fendarix.core.excel;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads Excel data, given as a File or an InputStream, into an untyped ArrayList.
 */
public interface ExcelReaderService {
    public ArrayList getExcelData(File file) throws Exception;
    public ArrayList getExcelData(InputStream inputStream) throws Exception;
}
