/*
 * Menu screen that scales its labels and buttons to the physical screen size, then starts
 * MainActivity in a mode picked by button. onCreate sets the layout first and then calls textsize,
 * which looks up views by id. Four click handlers store a mode code in the static basoradv before
 * starting MainActivity, and onClick3 closes the menu.
 */
package com.calnotor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class menuactivity extends Activity {
	/**
	 * Holds a numeric code from 1 to 4 stored in a char, not a digit character; being static, it
	 * keeps its value after this activity closes and other classes can read it.
	 */
	public static char basoradv;
	
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The layout must be set before textsize runs, because findViewById finds only views in
    	// the content view.
    	setContentView(R.layout.new_layout);
    	super.onCreate(savedInstanceState);
    	
    	this.textsize();
    	
    	}				
    	
    	
    	public void onClick3(View view){
    		
    		this.finish();
    		    		
    	}
    	
    	public void onClick1(View view){
    		basoradv=1;
    		Intent myIntent = new Intent(view.getContext(), MainActivity.class);
              startActivityForResult(myIntent, 0);
  	}
    	public void onClick2(View view){   		
    		basoradv=2;
    		Intent myIntent = new Intent(view.getContext(), MainActivity.class);
              startActivityForResult(myIntent, 0);
  	
        
    	
    }
    	public void onClick4(View view){   		
    		// Handler numbers and mode codes differ: onClick4 sets 3 and onClick5 sets 4.
    		basoradv=3;
    		Intent myIntent = new Intent(view.getContext(), MainActivity.class);
              startActivityForResult(myIntent, 0);
  	
        
    	
    }
    	public void onClick5(View view){   		
    		basoradv=4;
    		Intent myIntent = new Intent(view.getContext(), MainActivity.class);
              startActivityForResult(myIntent, 0);
    		}
    
    // scales text and button sizes to the screen's size in inches
    public void textsize(){    
    		 int sizetext;
    	double wi,hi,tsize;
    	
    	DisplayMetrics dm = new DisplayMetrics();
    	this.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	int width = dm.widthPixels;
    	int height = dm.heightPixels;
    	int dens=dm.densityDpi;
    	 // Pixels divided by dots per inch gives inches; for example 720 by 1280 pixels at 320 dpi
    	 // gives 2.25 by 4.0 inches.
    	 wi=(double)width/(double)dens;
    	 hi=(double)height/(double)dens;
    	// The shorter side decides the size: in portrait 2.25 × 6.2 = 13.95, truncated to 13.
    	if (wi>hi){ tsize=hi*6.7; sizetext=(int)tsize;}
    	else { tsize=wi*6.2; sizetext=(int)tsize;}
    	
    	// A result below 10 jumps to 12, so a 1.5-inch side (1.5 × 6.2 = 9.3, so 9) ends up as 12.
    	if(sizetext<10) sizetext=12;
    	// Buttons get a third more, using integer division: 13 + 13/3 = 17.
    	int size2=sizetext+sizetext/3;
    	TextView DC_=(TextView)findViewById(R.id.DC_);
    	DC_.setTextSize(sizetext);
    	TextView DC0=(TextView)findViewById(R.id.DC0);
    	DC0.setTextSize(sizetext);
    	TextView DC1=(TextView)findViewById(R.id.DC1);
    	DC1.setTextSize(sizetext);
    	TextView DC2=(TextView)findViewById(R.id.DC2);
    	DC2.setTextSize(sizetext);
    	TextView DC3=(TextView)findViewById(R.id.DC3);
    	DC3.setTextSize(sizetext);
    	TextView DC4=(TextView)findViewById(R.id.DC4);
    	DC4.setTextSize(sizetext);
    	TextView DC5=(TextView)findViewById(R.id.DC5);
    	DC5.setTextSize(sizetext);
    	TextView DC6=(TextView)findViewById(R.id.DC6);
    	DC6.setTextSize(sizetext);
    	TextView DC7=(TextView)findViewById(R.id.DC7);
    	DC7.setTextSize(sizetext);
    	// Integer halving, so 13 becomes 6.
    	int sizetext_2=sizetext/2;
    	TextView DC3_2=(TextView)findViewById(R.id.DC3_2);
    	DC3_2.setTextSize(sizetext_2);
    	TextView DC5_2=(TextView)findViewById(R.id.DC5_2);
    	DC5_2.setTextSize(sizetext_2);
    	TextView DC8=(TextView)findViewById(R.id.DC8);
    	DC8.setTextSize(sizetext);
    	// menu buttons
    	
    	Button butt_easy = (Button) findViewById(R.id.butt_easy);
    	butt_easy.setTextSize(size2);
    	Button butt_easygame = (Button)  findViewById(R.id.butt_easygame);
    	butt_easygame.setTextSize( size2);
    	Button butt_exit = (Button) findViewById(R.id.butt_exit);
    	butt_exit.setTextSize(size2);
    	Button butt_hard = (Button) findViewById(R.id.butt_hard);
    	butt_hard.setTextSize(size2);
    	Button butt_hardgame = (Button)  findViewById(R.id.butt_hardgame);
    	butt_hardgame.setTextSize( size2);
    	
    }   
    }
