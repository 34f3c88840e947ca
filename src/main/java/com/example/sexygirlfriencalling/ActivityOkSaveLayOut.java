/*
 * Builds a setup screen where the user enters a name and cell number, picks a picture by camera or
 * by gallery pick plus crop, toggles ringtone and vibration, and chooses a delay of 5 to 25
 * seconds. State is kept in the static fields of StaticClass: the screen fills its fields from
 * them on creation when gallerySelected is set, and writes them back on save. Choosing a delay
 * after touching the spinner schedules a silent alarm at once. Save checks that name, number and
 * picture are present, stores them, schedules the alarm with the stored duration and closes the
 * screen. While active stays true, onStart closes the screen again.
 */
package com.example.sexygirlfriencalling;

import alarm.SchedualeAlarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class     ActivityOkSaveLayOut extends Activity
{
	Button btnOkSave;
	ImageView btnVibrationOn,btnVibration,btnVice,btnViceon;
	EditText etName, etCell;
	MediaPlayer player;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
	 * camera, gallery and crop results apart.
	 */
	int CAMERA_RESULT =1;
	int GALLARY_RESULT =2;
    int SELECT_PICTURE =5;
    int PIC_CROP = 6;
    Vibrator v;
	ImageView imgCapture;
	/**
	 * Screen position of the picture view, set in onWindowFocusChanged; it stays null until the
	 * first focus change, and until then tapping the picture opens no popup.
	 */
	Point p;
	private File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    public static final int REQUEST_CODE_GALLERY      = 0x4;
    public static final String TAG = "MainActivity";
	 private AdView adview;
     String selectedImagePath;
     private LinearLayout adLayout;
     RelativeLayout rl;
Boolean create;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oksave_layout);
rl=(RelativeLayout) findViewById(R.id.AddRelativeLayout);
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		adview.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		
		adview.bringToFront();
	     // The ad container is only shown when some network reports CONNECTED; otherwise it keeps
	     // its layout visibility.
	     if(isConnectingToInternet())
	     {
	    	rl.setVisibility(View.VISIBLE);
	    	rl.bringToFront();
	     } 
		imgCapture = (ImageView) findViewById(R.id.imgcapture);
		player = new MediaPlayer();
		btnVice = (ImageView) findViewById(R.id.btnvice);
		btnViceon = (ImageView) findViewById(R.id.btnviceon);
		btnOkSave = (Button) findViewById(R.id.btnOkSave);
		btnVibration = (ImageView) findViewById(R.id.btnvibration);
		btnVibrationOn = (ImageView) findViewById(R.id.btnvibrationOn);
		etName = (EditText) findViewById(R.id.etname);
		etCell = (EditText) findViewById(R.id.etcellNo);
		// Restores the earlier picture, name and number, shrinking the bitmap to 300x300 before
		// display.
		if (StaticClass.gallerySelected)
		{
			imgCapture.setImageBitmap(ResizeImage.getResizedBitmap(
					StaticClass.img, 300, 300));
			etName.setText(StaticClass.name);
			etCell.setText(StaticClass.cellNo);

		}
		spnner = (Spinner) findViewById(R.id.spinner);  
		   ArrayAdapter delayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, delays);
		   spnner.setAdapter(delayAdapter);
		   // Spinner fires onItemSelected on its own when laid out; create stays false until a
		   // real touch, so that first callback schedules nothing.
		   create = false;
		   spnner.setSelection(-1);  
		   spnner.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				create = true;
				return false;
			}
			   
		   }); 
		   spnner.setOnItemSelectedListener(new OnItemSelectedListener(){
		      @Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id)
			{
		    	  spnner.setSelection(position); 
		    	  if(create) {
		    	  String selectedDelay = (String)spnner.getSelectedItem();
		    	  Toast.makeText(getApplicationContext(), selectedDelay,Toast.LENGTH_SHORT).show();
		    	  long time=0;  
		    	  // Position maps to milliseconds in steps of 5000, matching delays, e.g. position
		    	  // 3 ("20 Sec") gives 20000; storeDuration uses the same mapping.
		    	  switch (position)
		    	  {
				case 0:
					time=5000;  
					SchedualeAlarm.scheduleSilentAlarm(getApplicationContext(), time);
				break;
				case 1:
					 time=10000;
					SchedualeAlarm.scheduleSilentAlarm(getApplicationContext(), time);
					break;
				case 2:
					time=15000;
					SchedualeAlarm.scheduleSilentAlarm(getApplicationContext(), time);
					break;
				case 3:
					 time=20000;
					SchedualeAlarm.scheduleSilentAlarm(getApplicationContext(), time);
					break;
				case 4:
					time=25000;
					SchedualeAlarm.scheduleSilentAlarm(getApplicationContext(), time);
					break;
				}
		    	  }
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		    
		   });
		// Each pair of images acts as one toggle: tapping shows the other image of the pair and
		// sets the matching StaticClass flag.
		btnVice.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StaticClass.enableRingtone = true;
				btnViceon.setVisibility(View.VISIBLE);
				btnVice.setVisibility(View.INVISIBLE);
			}

		});
		btnViceon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StaticClass.enableRingtone = false;
				btnVice.setVisibility(View.VISIBLE);
				btnViceon.setVisibility(View.INVISIBLE);
			}

		});
		btnVibration.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StaticClass.enableVibration = true;
				btnVibrationOn.setVisibility(View.VISIBLE);
				btnVibration.setVisibility(View.INVISIBLE);
			}

		});
		btnVibrationOn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				StaticClass.enableVibration = false;
				btnVibration.setVisibility(View.VISIBLE);
				btnVibrationOn.setVisibility(View.INVISIBLE);
			
			}

		});
		imgCapture.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (p != null)
				{
					showPopup(ActivityOkSaveLayOut.this, p);
				}
			}

		});
	
		btnOkSave.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Checks run in order: empty name or number first, then a missing picture; only
				// when both pass is anything stored.
				if (etName.getText().toString().isEmpty() || etCell.getText().toString().isEmpty())
				{
					Toast.makeText(ActivityOkSaveLayOut.this.getApplicationContext(),"Please first Enter Name and Cell No then press",Toast.LENGTH_SHORT).show();
				} else
				{
					if (StaticClass.imgSlected==false)
					{Toast.makeText(ActivityOkSaveLayOut.this.getApplicationContext(),"Please Upload Image First",Toast.LENGTH_SHORT).show();
					}else{
				
					StaticClass.name = etName.getText().toString();
					StaticClass.cellNo = etCell.getText().toString();
					StaticClass.active = true;
					storeDuration();	
					// Redraws the view into a bitmap of the view's own size, so the saved image is
					// the picture as displayed, not the picked file.
					Bitmap bmp  = Bitmap.createBitmap(imgCapture.getWidth(),imgCapture.getHeight(), Config.ARGB_8888);
					Canvas c = new Canvas(bmp);
					imgCapture.draw(c);
					StaticClass.img = bmp;
					// Uses the duration storeDuration just stored for the current spinner position.
					SchedualeAlarm.scheduleSilentAlarm(ActivityOkSaveLayOut.this.getApplicationContext(), StaticClass.duration);
					ActivityOkSaveLayOut.this.finish();
					}
				}
			}
			});

	}
	@Override
	protected void onStart()
	{
		super.onStart();
		// Save sets active to true and finishes, so a later start of this screen closes it again
		// while that flag holds.
		if (StaticClass.active)
		{
			finish();
		}
	}
	private String[] delays={"5 Sec","10 Sec","15 Sec","20 Sec","25 Sec"};
	Spinner spnner;
	private void storeDuration()
	{
		// Any position outside 0 to 4, such as no selection, leaves duration at its previous
		// value.
		switch (spnner.getSelectedItemPosition())
		{
		case 0:
			StaticClass.duration=5000L;
			break;
		case 1:
			StaticClass.duration=10000L;
			break;
		case 2:
			StaticClass.duration=15000L;
			break;
		case 3:
			StaticClass.duration=20000L;
			break;
		case 4:
			StaticClass.duration=25000L;
			break;

		default:
			break;
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Stores the picture view's screen coordinates for showPopup, refreshed on every focus
		// gain or loss.
		int[] location = new int[2];
		View buttonCapture = findViewById(R.id.imgcapture);
		buttonCapture.getLocationOnScreen(location);
		p = new Point();
		p.x = location[0];
		p.y = location[1];
	}

	private void showPopup(final Activity context, Point p)
	{
		// Fixed pixel size, placed 100 right and 250 below the picture's top-left corner, e.g. a
		// picture at (20, 80) puts the popup at (120, 330).
		int popupWidth = 400;
		int popupHeight = 300;

		// Inflate the popup_layout.xml

		LinearLayout viewGroup = (LinearLayout) context
				.findViewById(R.id.popup);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout = layoutInflater.inflate(R.layout.popup_layout, viewGroup);

		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		int OFFSET_X = 100;
		int OFFSET_Y = 250;
		// A background drawable lets the focusable popup be dismissed by touching outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());

		popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + OFFSET_X, p.y
				+ OFFSET_Y);

		Button btnCapture = (Button) layout.findViewById(R.id.btnCapture);
		btnCapture.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The camera returns a small bitmap in the "data" extra, handled under
				// CAMERA_RESULT.
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		        startActivityForResult(i,CAMERA_RESULT);
				popup.dismiss();
			}
		});

		Button close = (Button) layout.findViewById(R.id.close);
		close.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The button with id close opens a gallery chooser; its result arrives as
				// SELECT_PICTURE and then goes on to cropping.
				Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);	
                popup.dismiss();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results change nothing; only a non-null bitmap marks a picture as
		// chosen.
		if (resultCode==RESULT_OK)
		{
			Bitmap bmp=null;
		if (requestCode ==CAMERA_RESULT)
		{
			bmp = (Bitmap) intent.getExtras().get("data");
			bmp = ResizeImage.getResizedBitmap(bmp, 300, 300);

		} else if (requestCode ==SELECT_PICTURE )
		{
			Uri selectedImageUri = intent.getData();
			performCrop(selectedImageUri);
		}else if (requestCode==PIC_CROP &&resultCode==RESULT_OK) {
			bmp = intent.getExtras().getParcelable("data");
			bmp=ResizeImage.getResizedBitmap(bmp, 300, 300);
		}
		// the gallery pick only starts the crop; the image arrives with PIC_CROP
		if (bmp != null)
		{
		StaticClass.imgSlected=true;
		imgCapture.setImageBitmap(bmp);
		}
		}
	}
	
	 /**
	  * Resolves a content URI to a file path through the MediaStore DATA column of the first row;
	  * without a cursor it falls back to the URI's own path, and a null URI gives null.
	  */
	 public String getPath(Uri uri) 
 {
   String path = null;
   if (uri != null)
   {
     String[] projection = { MediaStore.Images.Media.DATA };
     Cursor cursor = managedQuery(uri, projection, null, null, null);

     if (cursor != null)
    {
       int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
       cursor.moveToFirst();
       path = cursor.getString(column_index);         
      }
     else
     {
       path = uri.getPath();
     }
    }
 return path;
 }
	private void performCrop(Uri capturedImageUri) {  
        	// Asks a crop activity for a 256x256 result returned inline as "data", which
        	// onActivityResult reads under PIC_CROP.
        	Intent cropIntent = new Intent("com.android.camera.action.CROP");  
        	//indicate image type and Uri  
	      	cropIntent.setDataAndType(capturedImageUri, "image/*");  
	        //set crop properties  
	        cropIntent.putExtra("crop", "true");  
	        //indicate aspect of desired crop  
	        cropIntent.putExtra("aspectX", 0);  
	        cropIntent.putExtra("aspectY", 0);  
            cropIntent.putExtra("outputX", 256);  
            cropIntent.putExtra("outputY", 256);  
	        //retrieve data on return  
	        cropIntent.putExtra("return-data", true);  
	        //start the activity - we handle returning in onActivityResult 
	        startActivityForResult(cropIntent, PIC_CROP);  
    } 
	  /**
	   * Returns true as soon as any network reports CONNECTED; no manager or no network info gives
	   * false.
	   */
	  public boolean isConnectingToInternet(){

          ConnectivityManager connectivity =  (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) 
          {
              NetworkInfo[] info = connectivity.getAllNetworkInfo();
              if (info != null) 
                  for (int i = 0; i < info.length; i++) 
                      if (info[i].getState() == NetworkInfo.State.CONNECTED)
                      {
                          return true;
                      }

          }
          return false;
    }
	@Override
	protected void onDestroy()
	{
		// The player is created in onCreate and released here when the screen is destroyed.
		player.release();
		super.onDestroy();
	}
}
