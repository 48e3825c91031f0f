package net.mz.callflakessdk.libcfint;

public interface BannerDownloadListener
{
	/** The banner's HTML, or null where the server answered other than 200. */
	void onBannerDownloaded(String html);
}
