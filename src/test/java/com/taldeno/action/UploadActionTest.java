/*
 * Runs the addPic action with mock Base64 picture parameters, checks the saved file's contents,
 * then checks that a rejected extension throws.
 */
package com.taldeno.action;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;
import org.springframework.mock.web.*;

public class UploadActionTest extends StrutsJUnit4TestCase<UploadAction> {
	@Test
	public void addPicSavesDecodedPicture() throws Exception {
		// Rooting the servlet context at target places the saved file under target/uploadImages.
		request = new MockHttpServletRequest(new MockServletContext("file:target"));
		request.setParameter("picData", "aGVsbG8g\nd29ybGQ=");
		request.setParameter("picExt", "/.png");
		assertEquals("ShowPic", getActionProxy("/addPic").execute());
		// The action stores the saved file's name in the picPath request attribute.
		assertEquals("hello world", Files.readString(Path.of("target/uploadImages", (String) request.getAttribute("picPath"))));
		request.setParameter("picExt", ".txt");
		// Only picExt changes, so this isolates the extension check.
		assertThrows(IllegalArgumentException.class, getActionProxy("/addPic")::execute);
	}
}
