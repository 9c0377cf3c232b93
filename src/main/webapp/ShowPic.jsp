<img src="uploadImages/<%=request.getAttribute("picPath")%>">
