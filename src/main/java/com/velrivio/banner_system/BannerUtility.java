/*
 * Static helpers for banner display: a blocking OK message dialog, dp-to-pixel conversion, loading
 * images from the app's assets, and scaling bitmaps. fitSmallBanner picks a target size from the
 * screen orientation and passes it to fitBitmapScalingWidth or fitBitmapScalingHeight, which keep
 * the aspect ratio. Each image helper returns null when its input bitmap is null or the asset
 * cannot be opened, so callers can chain them without checking between steps.
 */
package com.velrivio.banner_system;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class BannerUtility
{
	Bitmap	bitmap	= null;
	
	/**
	 * Display AlertDialog with message and OK button.
	 * 
	 * @param context
	 *            The application's context.
	 * @param message
	 *            The message you would like to show.
	 */
	public static void ShowMessage(Context context, String message)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// Cancelable is off, so back and outside taps do not close it; the neutral button's empty
		// listener works because AlertDialog buttons dismiss the dialog by themselves.
		dialog.setMessage(message)
				.setCancelable(false)
				.setNeutralButton("OK",
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int id)
							{
							}
						});
		dialog.show();
	}
	
    public static int convertDpToPixel(Context ctx, float dp)
    {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline, e.g. 50dp at 480 dpi gives 50 * 3 =
        // 150px; the int cast truncates, so 50dp at 200 dpi gives 62, not 62.5.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);

        return (int) px;
    }
    
    public static int getScreenDP(Context ctx)
    {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Returns the raw dots-per-inch value, not a dp count or scale factor.
        return metrics.densityDpi;
    }
	
	public static Drawable getAssetsBitmap(Context context,String imgName) {
		InputStream istr;
		try {
			// A missing asset throws here and yields null instead of an exception.
			istr = context.getAssets().open(imgName);
		} catch (IOException ioe) {
			if(BannerConfiguration.DEBUG) Log.d("VelrivioBanner", "Not found Assests Drawable '" + imgName +"'");
			return null;
		}
		// Only an IOException from close is ignored, after the drawable has already been built.
		Drawable drawable = Drawable.createFromStream(istr, null);
		try {
			istr.close();
		} catch (IOException ioe) {
		}
		return drawable;
	}
	
	public static Bitmap getBitmapFromAsset(Context context,String imgName) {
		InputStream istr;
		Bitmap bitmap;
		try {
			istr = context.getAssets().open(imgName);
			// decodeStream returns null for data it cannot decode; an IOException from close also
			// lands in the catch below, so the decoded bitmap is then dropped and null returned.
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException ioe) {
			if(BannerConfiguration.DEBUG) Log.d("VelrivioBanner", "Not found Assests Bitmap '" + imgName +"'");
			return null;
		}

		return bitmap;
	}

    /*
     * bmp 
     * return fit small size banner
     * 
     */    
    public static Bitmap fitSmallBanner(Context context,Bitmap bmp) {
    	if(bmp==null) return null;
    	int fit_width=0; // >> need fit width
    	int fit_height=0; // >> need fit height
    	Bitmap  out_bmp = null;
    	
    	//check Orientation
    	if (context.getResources().getConfiguration().orientation ==
    			Configuration.ORIENTATION_PORTRAIT) {
    		// >> Portrait mode
    		fit_width = context.getResources().getDisplayMetrics().widthPixels;
    		// Portrait fills the full screen width in pixels, with height following the image
    		// ratio.
    		out_bmp=BannerUtility.fitBitmapScalingWidth(fit_width,bmp);
    	} else {
    		// >> Landscape mode
    		// Sample height reference is 50dp. 
    		fit_height=BannerUtility.convertDpToPixel(context, 50f);
    		// Landscape fixes the height at 50dp instead, e.g. 150px at 480 dpi, so a wide image
    		// does not take most of the shorter screen height.
    		out_bmp=BannerUtility.fitBitmapScalingHeight(fit_height,bmp);
    	}    	
    	return out_bmp;
    }    
    
    /*
     * View view  
     * Bitmap bm
     * return bitmap that fit ImageView Size 
     * 
     */    
    public static Bitmap fitBitmapScalingFactor(View view,Bitmap bm) {   	
    	if(bm==null) return null;
    	Log.d("VelrivioBanner", "View Width = " + view.getLayoutParams().width);
    	// Uses the width requested in the layout params, not the measured on-screen width.
    	int imageViewWidth = view.getLayoutParams().width;
        // One factor for both axes keeps the aspect ratio, e.g. a view width of 640 with a 320x50
        // bitmap gives factor 2 and 640x100.
        float scalingFactor = (float)imageViewWidth / bm.getWidth();
        int  scaleHeight = (int)(bm.getHeight() * scalingFactor);
        int  scaleWidth = (int)(bm.getWidth() * scalingFactor);   
        
        return Bitmap.createScaledBitmap(bm, scaleWidth, scaleHeight, true);     
    }
    
    /*
     * width  
     * Bitmap bm
     * return bitmap fit to width.
     * 
     */    
    public static Bitmap fitBitmapScalingWidth(int width,Bitmap bm) {   	
    	if(bm==null) return null;
        // For a target width of 1080 and a 320x50 bitmap the factor is 3.375, giving 1080x168
        // after the int cast truncates 168.75.
        float scalingFactor = (float)width / bm.getWidth();
        int  scaleHeight = (int)(bm.getHeight() * scalingFactor);
        int  scaleWidth = (int)(bm.getWidth() * scalingFactor);   
        
        return Bitmap.createScaledBitmap(bm, scaleWidth, scaleHeight, true);     
    }    
    
    /*
     * heigh  
     * Bitmap bm
     * return bitmap fit to height.
     * 
     */    
    public static Bitmap fitBitmapScalingHeight(int height,Bitmap bm) {   
    	if(bm==null) return null;
        // Mirrors fitBitmapScalingWidth with height as the reference, e.g. a height of 150 with a
        // 320x50 bitmap gives factor 3 and 960x150.
        float scalingFactor = (float)height / bm.getHeight();
        int  scaleHeight = (int)(bm.getHeight() * scalingFactor);
        int  scaleWidth = (int)(bm.getWidth() * scalingFactor);   
        
        return Bitmap.createScaledBitmap(bm, scaleWidth, scaleHeight, true);     
    }

    // Resize Bitmap    
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
    	if(bm==null) return null;
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Each axis gets its own factor, so the aspect ratio can change, e.g. 100x50 to 200x25
        // scales by 2.0 and 0.5.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // With filtering off, the matrix scaling samples nearest pixels, giving a new bitmap of
        // about newWidth by newHeight.
        return resizedBitmap;
    }
    
    
  
}
