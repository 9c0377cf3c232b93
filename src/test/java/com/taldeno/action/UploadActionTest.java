package com.taldeno.action;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class UploadActionTest extends StrutsJUnit4TestCase<UploadAction> {
	@Test
	public void addPicSavesDecodedPicture() throws Exception {
		request = new MockHttpServletRequest(new MockServletContext("file:target"));
		request.setParameter("picData", "aGVsbG8g\nd29ybGQ=");
		request.setParameter("picExt", "/.txt");
		assertEquals("ShowPic", getActionProxy("/addPic").execute());
		String picPath = (String) request.getAttribute("picPath");
		assertEquals("hello world", Files.readString(Path.of("target/uploadImages", picPath)));
	}
}
