/*
 * Builds an XLSX workbook in memory with POI and reads it back through the xLSXExcelReaderService
 * bean. The reader returns one list per sheet, each holding row lists of cell strings. Bytes that
 * are not XLSX must raise ExcelParsingException.
 */
package com.fendarix.core.excel;

import static org.junit.Assert.assertEquals;

import com.fendarix.core.exception.ExcelParsingException;
import com.fendarix.core.util.SpringServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class XLSXExcelReaderServiceTest {

	private static ExcelReaderService reader() throws Exception {
		return (ExcelReaderService) SpringServiceFactory.getBean("xLSXExcelReaderService");
	}

	@Test
	public void readsSheetsRowsAndCells() throws Exception {
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet first = workbook.createSheet("first");
		XSSFRow row = first.createRow(0);
		row.createCell(0).setCellValue("name");
		// 42.7 is expected back as "42", so numeric cells lose their fraction.
		row.createCell(1).setCellValue(42.7);
		// A cell created with no value reads as an empty string.
		row.createCell(2);
		// Row 1 is never created and the expected sheet has just two rows, so missing rows are
		// skipped.
		first.createRow(2).createCell(0).setCellValue("last");
		workbook.createSheet("second").createRow(0).createCell(0).setCellValue("x");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);

		List<?> sheets = reader().getExcelData(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(Arrays.asList(Arrays.asList("name", "42", ""), Arrays.asList("last")), sheets.get(0));
		assertEquals(Arrays.asList(Arrays.asList("x")), sheets.get(1));
	}

	@Test(expected = ExcelParsingException.class)
	public void streamThatIsNotXlsxRaisesExcelParsingException() throws Exception {
		reader().getExcelData(new ByteArrayInputStream("a,b\n1,2\n".getBytes("UTF-8")));
	}
}
