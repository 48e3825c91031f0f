/*
 * Downloads an HTML banner over HTTP on its own thread and passes the body to a listener. Each
 * constructor stores its inputs and then starts the thread itself, so callers only construct it.
 * run() gets the request URL from buildAdUrl(), sends it through HttpHelper, reads the body only
 * on status 200, and then calls onBannerDownloaded. The URL is either assembled from the id fields
 * or taken whole from fullUrl.
 */
package net.mz.callflakessdk.libcfint;

import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class BannerDownloadThread extends Thread
{
	private String publisherId = null;
	private String productId = null;
	private String placement = null;
	private String subPublisherId = null;
	private String subProductId = null;
	private String referrerPublisherId = null;
	private String referrerProductId = null;
	private String userId = null;
	private BannerDownloadListener listener = null;
	/**
	 * When non-null and non-empty this replaces the assembled query entirely; only the
	 * two-argument constructor sets it.
	 */
	private String fullUrl = null;
	
	public BannerDownloadThread(String publisherId, String productId, String placement, String subPublisherId, String subProductId, String referrerPublisherId, String referrerProductId, String userId, BannerDownloadListener listener)
	{
		this.publisherId = publisherId;
		this.productId = productId;
		this.placement = placement;
		this.subPublisherId = subPublisherId;
		this.subProductId = subProductId;
		this.referrerPublisherId = referrerPublisherId;
		this.referrerProductId = referrerProductId;
		this.userId = userId;
		this.listener = listener;
		// start() comes last so every field is assigned before run() reads it on the new thread.
		this.start();
	}
	
	public BannerDownloadThread(String fullUrl, BannerDownloadListener listener)
	{
		this.fullUrl = fullUrl;
		this.listener = listener;
		this.start();
	}
	
	/**
	 * Without a usable fullUrl, appends publisherId, productId, placement and a fixed os value,
	 * then each optional id only when non-null. If encoding throws, the returned URL keeps only
	 * the parameters appended before that point.
	 */
	private String buildAdUrl()
	{
		String result = "http://www.startappexchange.com/1.2/gethtmlad?";
		if (this.fullUrl == null || this.fullUrl.compareTo("") == 0)
		{
			try 
			{
				String publisherIdUrlEncoded = URLEncoder.encode(this.publisherId);
				result += "publisherId=" + publisherIdUrlEncoded; 
				String productIdUrlEncoded = URLEncoder.encode(this.productId);
				result += "&productId=" + productIdUrlEncoded; 
				String placementIdUrlEncoded = URLEncoder.encode(this.placement);
				result += "&placement=" + placementIdUrlEncoded; 
				String osIdUrlEncoded = URLEncoder.encode("ANDROID");
				result += "&os=" + osIdUrlEncoded; 
				if (this.subPublisherId != null)
				{
					String subPublisherIdUrlEncoded = URLEncoder.encode(this.subPublisherId);
					result += "&subPublisherId=" + subPublisherIdUrlEncoded;
				}
				if (this.subProductId != null)
				{
					String subProductIdUrlEncoded = URLEncoder.encode(this.subProductId);
					result += "&subProductId=" + subProductIdUrlEncoded;
				}
				if (this.referrerPublisherId != null)
				{
					String referrerPublisherIdUrlEncoded = URLEncoder.encode(this.referrerPublisherId);
					result += "&referrerPublisherId=" + referrerPublisherIdUrlEncoded; 
				}
				if (this.referrerProductId != null)
				{
					String referrerProductIdUrlEncoded = URLEncoder.encode(this.referrerProductId);
					result += "&referrerProductId=" + referrerProductIdUrlEncoded;
				}
				// userId is always sent; a null id gives an empty value, so the query ends in
				// "&userId=".
				String userIdUrlEncoded = URLEncoder.encode(this.userId != null ? this.userId : "");
				result += "&userId=" + userIdUrlEncoded;
			}
			catch(Exception ex)
			{
				
			}
		}
		else
		{
			result = this.fullUrl;
		}
		return result;
	}
	
	@Override
	public void run() 
	{
		super.run();
		try
		{
			HttpResponse response = HttpHelper.getResponse(buildAdUrl());
            // A null response means the listener is never called.
            if(response != null) 
            {
            	String html = null;
                // A non-200 status still notifies the listener, but with html left null, so
                // listeners must handle null.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) 
                {
                    InputStream newContent = response.getEntity().getContent();
                    try
                    {
                        html = HttpHelper.readStream(newContent);
                    }
                    finally
                    {
                        // Runs in finally so the stream is closed even when readStream throws.
                        newContent.close();
                    }
                }
                
                if(this.listener != null)
                {
                	this.listener.onBannerDownloaded(html);
                }
            }
		}
		catch(Exception ex)
		{
			// On any exception the listener is not called; the error is only printed.
			ex.printStackTrace();
		}
	}
}
