/*
 * Asks the server by HTTP POST whether ads are enabled and returns the answer from a response
 * header, through one lazily created shared instance.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {
	private String url;
	private static HTTPPost instance;

	public HTTPPost() {
		// The URL is read once, when the single instance is built.
		url= ConfigValue.OnOffPath;
	}

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	public  String  HttpByPost() throws IOException {

		HttpConnection hc = null;
		InputStream in = null;
		OutputStream opstrm = null;
		String getValue="";
		try {
			hc = (HttpConnection) Connector.open(url);
			hc.setRequestMethod(HttpConnection.POST);

			hc.setRequestProperty("smAppId", ConfigValue.SmId);
			hc.setRequestProperty("RequestCode", "get");
			opstrm = hc.openOutputStream();

			// sending and waiting response
			StringBuffer b = new StringBuffer();
			
			in = hc.openDataInputStream();
			int ch;
			// The body is drained, but only the header value is returned; an absent header gives
			// null.
			while((ch = in.read()) != -1)
			  b.append((char) ch);
				
			 getValue  = hc.getHeaderField("VservAppAdsEnabled");	

		} finally {

			// Streams and connection are closed even when the request fails, and IOExceptions
			// still reach the caller.
			if (in != null) {
				in.close();
			}
			if (opstrm != null) {
				opstrm.close();
			}

			if (hc != null) {
				hc.close();
			}
		}
		return getValue;
	}

}
