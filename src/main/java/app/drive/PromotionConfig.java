/*
 * Reads a JSON string into title, imageUrl, downloadUrl and ratio, logging the input and each
 * value under one tag. image is never set here.
 */
package app.drive;

import android.graphics.Bitmap;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionConfig{
	public String title , imageUrl , downloadUrl;
	public Bitmap image = null;
	public int ratio = 0;
	
	public PromotionConfig(String data){
		Log.v("DataConfigFormNet","Promotion:json->"+data);
	  	try {
    	    JSONObject obj = new JSONObject(data);
    	    this.title = obj.getString("title");
    	    this.imageUrl = obj.getString("image_url");
    	    this.downloadUrl = obj.getString("download_url");
    	    this.ratio = obj.getInt("ratio");
    	    Log.v("DataConfigFormNet","Promotion:Title->"+this.title);
			Log.v("DataConfigFormNet","Promotion:ImageUrl->"+this.imageUrl);
			Log.v("DataConfigFormNet","Promotion:DownloadUrl->"+this.downloadUrl);
			Log.v("DataConfigFormNet","Promotion:Ratio->"+this.ratio);
		} catch (JSONException e) {
			Log.v("DataConfigFormNet","Promotion:error->"+e.getMessage());
		}
	}
}
