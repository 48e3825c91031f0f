package net.mz.callflakessdk.libcfint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

public class HttpHelper
{
	/**
	 * The response to a GET of the url, or null where the request fails. Plain http only: Android's own
	 * org.apache.http.conn.ssl classes stand in front of HttpClient's, which its https support needs.
	 */
	public static HttpResponse getResponse(String url)
	{
		try
		{
			BasicHttpClientConnectionManager connections = new BasicHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
			return HttpClients.custom().setConnectionManager(connections).build().execute(new HttpGet(url));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	public static String readStream(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, read);
		}
		return out.toString("UTF-8");
	}
}
