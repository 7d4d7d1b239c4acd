/*
 * Parses an .xlsx workbook with Apache POI into a list holding one entry per sheet. Each entry is
 * a list of rows, and each row is a list of cell strings. The File overload opens a stream, closes
 * it with try-with-resources and hands it to the stream overload, which does all the parsing. Any
 * exception raised while parsing becomes an ExcelParsingException. The class is registered as a
 * Spring service under the name "xLSXExcelReaderService".
 */
package com.fendarix.core.excel.impl;

import com.fendarix.core.excel.ExcelReaderService;
import com.fendarix.core.exception.ExcelParsingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

@Service("xLSXExcelReaderService")
public class XLSXExcelReaderServiceImpl implements ExcelReaderService {

    @Override
    public ArrayList getExcelData(File file) throws Exception {
        // A missing or unreadable file throws here, outside the parsing try, so it reaches the
        // caller as is and not as ExcelParsingException.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            return getExcelData(inputStream);
        }
    }

    @Override
    public ArrayList getExcelData(InputStream inputStream) throws Exception {
        ArrayList excelData = new ArrayList();
        
        try{
            XSSFWorkbook wb = new XSSFWorkbook(inputStream);
            int sheetNum = wb.getNumberOfSheets();
            
            System.out.println(wb.getNumberOfSheets());
            for(int k=0 ; k<sheetNum ; k++){
                XSSFSheet sheet = wb.getSheetAt(k);
                
                System.out.println(wb.getSheetAt(k));

                // Every row up to the last one is visited, empty rows between them included.
                int rows = sheet.getLastRowNum() + 1;
    
                ArrayList rowData = new ArrayList();
                
                for(int r=0 ; r<rows ; r++){
                    XSSFRow row = sheet.getRow(r);
                    
                    // Rows never created come back null and are skipped, so list indexes need not
                    // match sheet rows: with rows 0 and 2 present, the list has size 2 and entry 1
                    // is sheet row 2.
                    if(row != null){
                        // getLastCellNum is one past the last cell index, so it is the count to
                        // visit; for a row without cells it is -1, and an empty list is added.
                        int cells = row.getLastCellNum();
                        
                        ArrayList<String> cellData = new ArrayList<String>();
                        for(short c=0 ; c<cells ; c++){
                            XSSFCell cell = row.getCell(c);
                            
                            String value = null;
                            // Missing cells and formula, boolean or error cells stay null, and
                            // blank cells become "", so each value keeps its column position.
                            if(cell != null){
                                switch(cell.getCellType()){
                                    case XSSFCell.CELL_TYPE_NUMERIC:
                                        // numeric cells are truncated to their integer part
                                        value = (long) cell.getNumericCellValue() + "";
                                        break;
                                    case XSSFCell.CELL_TYPE_STRING:
                                        value = cell.getRichStringCellValue().getString();
                                        break;
                                    case XSSFCell.CELL_TYPE_BLANK:
                                        value = "";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            
                            cellData.add(value);
                        }
                        rowData.add(cellData);
                    }
                }

                // A sheet with no rows still adds an empty list, so the outer size equals the
                // sheet count.
                excelData.add(rowData);
            }
        }catch(Exception e){
            excelData = null;
            // The original exception is dropped; the caller sees only code 952.
            throw new ExcelParsingException();
        }

        return excelData;
    }
}
