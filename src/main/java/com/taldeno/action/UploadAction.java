/*
 * Decodes a Base64 image in picData and writes it into the web app's uploadImages directory under
 * a timestamped name with the extension from picExt, then passes that name to the view. Both
 * fields are set through the setters before addPic runs, which returns the "ShowPic" result.
 */
package com.taldeno.action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

import java.util.Base64;

public class UploadAction {
	private String picData;
	private String picExt;
	public UploadAction() {
	}
	public String getPicData() {
		return picData;
	}
	public void setPicData(String picData) {
		this.picData = picData;
	}
	public String getPicExt() {
		return picExt;
	}
	public void setPicExt(String picExt) {
		this.picExt = picExt;
	}
	public String addPic() throws Exception {
		HttpServletRequest req = ServletActionContext.getRequest();    
		String savePath = req.getRealPath("uploadImages") + "/";   
		File saveDir = new File(savePath);  
		saveDir.mkdirs();
		System.out.println("照片数据保存路径:" + savePath);
		System.out.println(picData == null);
		System.out.println("base64 string length:" + picData.length());
		String fileFormat = picExt; //图片文件的格式
		// 去掉路径分隔符, 防止文件写到上传目录之外
		if (fileFormat != null) {
			fileFormat = fileFormat.replaceAll("[/\\\\]", "");
			// The extension must be a dot followed by png, jpg, jpeg, gif or bmp in any letter
			// case, so ".JPG" passes while "png" without a dot throws.
			if (!fileFormat.matches("(?i)\\.(png|jpe?g|gif|bmp)")) {
				throw new IllegalArgumentException(picExt);
			}
		}
		// The MIME decoder ignores line breaks and other characters outside the Base64 alphabet,
		// so wrapped Base64 text still decodes.
		Base64.Decoder decode = Base64.getMimeDecoder();
		byte[] datas = decode.decode(picData);
		// For example, a clock reading of 1234 ms and ".png" give "1234.png".
		String filename =  System.currentTimeMillis() + fileFormat;
		File file = new File(savePath + filename);
		OutputStream fos = new FileOutputStream(file);
		System.out.println("图片文件名称:" + filename);
		//将解码后的字节流写入相应格式的图片文件
		try {
			fos.write(datas); 
		} finally {
			fos.close();
		}
		//保存图片路径到request中
		req.setAttribute("picPath", filename);
		return "ShowPic";
	}
}
