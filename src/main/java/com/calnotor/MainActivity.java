package com.calnotor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Date;
import java.util.Random;

public class MainActivity extends Activity {

	private EditText getInput;

	String inputText;
	String ofText, suffix;
	char wwFlag;
	
	int inputNumber;
	
	String leftOperandText, rightOperandText, percentSign, answeredCountText, correctCountText, dbValue;
	String startTimeText;
	String dbCorrectText;
	long startTime, elapsedMillis;

	Date firstDate;

	double baseDouble, percentDouble, productDouble;
	int leftOperand; // number A = left operand in expression
					// A% of B = C
	int rightOperand; // number B = right operand in expression
						// A% of B = C
	int leftover, answer;
	int answeredCount, correctCount, dbStatusText, loopIndex; // answeredCount
																// -
																// examples
																// count,
																// correctCount
																// - counter
																// for
																// correct
																// answer
	int textSize, percentCode, dcUnused;
	char stopWatchMode, inputFirstChar;
	byte timeOver; // stop time

	String colorText;

	String percentSuffix; // '%' right position for
						// advanced type

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (startTime==0) {
		firstDate = new Date(System.currentTimeMillis()); // for stop_watch.xml
		startTime = firstDate.getTime(); // milliseconds
		};

										


		if (menuactivity.basoradv == 1 || menuactivity.basoradv == 2) {
            setContentView(R.layout.activity_main);
			stopWatchMode = 'n';
			}; // basic or advanced
		if (menuactivity.basoradv == 3 || menuactivity.basoradv == 4) {
				setContentView(R.layout.stop_watch);
					stopWatchMode = 'y';
			}; // STOP basic and STOP advanced
			
			if (menuactivity.basoradv != 1 && menuactivity.basoradv != 2 && menuactivity.basoradv != 3 && menuactivity.basoradv != 4) {endfile();finish();return;}

		ofText = " of ";
		suffix = "";

		clear_visibility(); // [icons & text]: [except outstanding superior
							// excellent very_good good TimeOver]
		textsize();
		
	if(savedInstanceState != null){
		read_rotation_file();	
	   hodiny(); 	
	   deadline();  
		if(menuactivity.basoradv == 1 || menuactivity.basoradv == 3){
		 baseDouble = leftOperand;
		 percentDouble = rightOperand;
		 productDouble = answer;
		 productDouble = baseDouble * (percentDouble / 100);  
		 percentSign = "%";
		 percentSuffix = "";
		 answer = (int) productDouble;
			TextView proctect = (TextView)findViewById(R.id.proctext);
			proctect.setVisibility(TextView.INVISIBLE);				
			} 
			if(menuactivity.basoradv == 2 || menuactivity.basoradv == 4){
			 productDouble = leftOperand;
			 percentDouble = rightOperand;
			 baseDouble = answer;
			 baseDouble = productDouble / (percentDouble / 100);  			
			 percentSign = "";
			 percentSuffix = "%";
			 answer = (int) Math.round(baseDouble);	
			 TextView proctect = (TextView)findViewById(R.id.proctext);
			 proctect.setVisibility(TextView.VISIBLE);				
			};
			
	} else {
		// formula first create:: MODE basic
	if (answeredCount == 0  && (menuactivity.basoradv == 1 || menuactivity.basoradv == 3)) {
		formbasic();
		TextView proctect = (TextView)findViewById(R.id.proctext);
		proctect.setVisibility(TextView.INVISIBLE);				
		}
	// formula first create:: MODE advanced
	 if (answeredCount == 0 && (menuactivity.basoradv == 2 || menuactivity.basoradv == 4)) {
		formadvanced();
		TextView proctect = (TextView)findViewById(R.id.proctext);
		proctect.setVisibility(TextView.VISIBLE);				
		 }
	};
	 rotate_save();
		TextView formula = (TextView) findViewById(R.id.textView1);
		formula.setText( " "+leftOperand+percentSign+ofText+rightOperand+suffix+"= ");
	/*
	 * we'll use the EditText for entering the answer
	 */
		getInput = ((EditText) findViewById(R.id.getInput));

		if (stopWatchMode=='y' && timeOver==1) {	
			EditText editText1 = ((EditText) findViewById(R.id.getInput));
			editText1.setVisibility(EditText.INVISIBLE);	
			TextView frmla = (TextView)findViewById(R.id.textView1);
			frmla.setVisibility(TextView.INVISIBLE);	

			};

	}

	public void onClick(View v) {
		
		inputText = getInput.getText().toString();
		
		if (getInput.getText().length() > 0) inputFirstChar = inputText.charAt(0); 

		switch (v.getId()) {
		case R.id.button1:
			if ((inputFirstChar=='-' && getInput.getText().length() < 2) || getInput.getText().length() == 0 
																		|| getInput.getText().length() > 4) {
				// Display the error in a Toast
				Toast.makeText(this, "Please enter a valid number",
						Toast.LENGTH_LONG).show();
						
						break;
			} // errorinput
			// proceed on with the program if the input is a valid number
		default:
			inputNumber = Integer.parseInt(inputText);

			hodiny(); 
			deadline(); 

			if (answeredCount == 0) screen11();

			((EditText) findViewById(R.id.getInput)).setText("");

			if (menuactivity.basoradv == 1	|| menuactivity.basoradv == 3)	basic();

			if (menuactivity.basoradv == 2 || menuactivity.basoradv == 4)	advanced();
   if (stopWatchMode<'y' || timeOver<1) {answeredCount++;};
			rotate_save();
	if (timeOver==0) {
		TextView count = (TextView) findViewById(R.id.counter);
		count.setText(String.valueOf(answeredCount-correctCount));

		TextView countcor = (TextView) findViewById(R.id.count_corr);
		countcor.setText(String.valueOf(correctCount));

			}; // timeOver==0

		


			break;

		}

	}

	public void onClick2(View v) {

		endfile(); // close the html file
		finish();
	}

	// method basic examples

	public void basic() {

		if (answeredCount > 0) {
			screen11();
		};

		if (answeredCount >= 10) {
			screen33();
		}
		formbasic();

		TextView formula = (TextView) findViewById(R.id.textView1);
		formula.setText("  " + leftOperand +  percentSign+ofText+rightOperand+suffix+"=    ");

	}

	// method advanced examples
	public void advanced() {

		if (answeredCount > 0) {
			screen11();
		};

		if (answeredCount >= 10) {
			screen33();
		}

		formadvanced();

		TextView formula = (TextView) findViewById(R.id.textView1);
		formula.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"=    ");

	}

	public void screen11() {
		
		if (stopWatchMode<'y' || timeOver<1) {
			
	
		if (menuactivity.basoradv == 1 && stopWatchMode=='n') {
			TextView badresult = (TextView) findViewById(R.id.undef);
			badresult.setText(leftOperand+"x"+rightOperand+"/100");
			TextView badresult1 = (TextView) findViewById(R.id.undef1);
			badresult1.setText(" = "+answer);

		}

		if (menuactivity.basoradv == 2 && stopWatchMode=='n') {
			TextView badresult = (TextView) findViewById(R.id.undef);
			badresult.setText(leftOperand+"x"+"100/"+rightOperand);
			TextView badresult1 = (TextView) findViewById(R.id.undef1);
			badresult1.setText(" = "+answer+percentSuffix);
		}

		if (answeredCount == 0) {

			if (answer == inputNumber) {
				TextView DC0 = (TextView) findViewById(R.id.DC0);
				DC0.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D0 = (TextView) findViewById(R.id.D0);
				D0.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 1) {
			if (answer == inputNumber) {
				TextView DC1 = (TextView) findViewById(R.id.DC1);
				DC1.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D1 = (TextView) findViewById(R.id.D1);
				D1.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 2) {
			if (answer == inputNumber) {
				TextView DC2 = (TextView) findViewById(R.id.DC2);
				DC2.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D2 = (TextView) findViewById(R.id.D2);
				D2.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 3) {
			if (answer == inputNumber) {
				TextView DC3 = (TextView) findViewById(R.id.DC3);
				DC3.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D3 = (TextView) findViewById(R.id.D3);
				D3.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 4) {
			if (answer == inputNumber) {
				TextView DC4 = (TextView) findViewById(R.id.DC4);
				DC4.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D4 = (TextView) findViewById(R.id.D4);
				D4.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 5) {
			if (answer == inputNumber) {
				TextView DC5 = (TextView) findViewById(R.id.DC5);
				DC5.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D5 = (TextView) findViewById(R.id.D5);
				D5.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 6) {
			if (answer == inputNumber) {
				TextView DC6 = (TextView) findViewById(R.id.DC6);
				DC6.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D6 = (TextView) findViewById(R.id.D6);
				D6.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 7) {
			if (answer == inputNumber) {
				TextView DC7 = (TextView) findViewById(R.id.DC7);
				DC7.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D7 = (TextView) findViewById(R.id.D7);
				D7.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 8) {
			if (answer == inputNumber) {
				TextView DC8 = (TextView) findViewById(R.id.DC8);
				DC8.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D8 = (TextView) findViewById(R.id.D8);
				D8.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 9) {
			if (answer == inputNumber) {
				TextView DC9 = (TextView) findViewById(R.id.DC9);
				DC9.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D9 = (TextView) findViewById(R.id.D9);
				D9.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}

		}
	}

	public void screen33() { // outer screen  EC E
		if (stopWatchMode<'y' || timeOver<1) {
			
		if (answeredCount == 10) {
			if (answer == inputNumber) {
				TextView DC0 = (TextView) findViewById(R.id.EC0);
				DC0.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D0 = (TextView) findViewById(R.id.E0);
				D0.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 11) {
			if (answer == inputNumber) {
				TextView DC1 = (TextView) findViewById(R.id.EC1);
				DC1.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D1 = (TextView) findViewById(R.id.E1);
				D1.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 12) {
			if (answer == inputNumber) {
				TextView DC2 = (TextView) findViewById(R.id.EC2);
				DC2.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D2 = (TextView) findViewById(R.id.E2);
				D2.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 13) {
			if (answer == inputNumber) {
				TextView DC3 = (TextView) findViewById(R.id.EC3);
				DC3.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D3 = (TextView) findViewById(R.id.E3);
				D3.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 14) {
			if (answer == inputNumber) {
				TextView DC4 = (TextView) findViewById(R.id.EC4);
				DC4.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D4 = (TextView) findViewById(R.id.E4);
				D4.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 15) {
			if (answer == inputNumber) {
				TextView DC5 = (TextView) findViewById(R.id.EC5);
				DC5.setText("  " + leftOperand + " " + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D5 = (TextView) findViewById(R.id.E5);
				D5.setText("  " + leftOperand + " " + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 16) {
			if (answer == inputNumber) {
				TextView DC6 = (TextView) findViewById(R.id.EC6);
				DC6.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D6 = (TextView) findViewById(R.id.E6);
				D6.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 17) {
			if (answer == inputNumber) {
				TextView DC7 = (TextView) findViewById(R.id.EC7);
				DC7.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D7 = (TextView) findViewById(R.id.E7);
				D7.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 18) {
			if (answer == inputNumber) {
				TextView DC8 = (TextView) findViewById(R.id.EC8);
				DC8.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D8 = (TextView) findViewById(R.id.E8);
				D8.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount == 19) {
			if (answer == inputNumber) {
				TextView DC9 = (TextView) findViewById(R.id.EC9);
				DC9.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			} else {
				TextView D9 = (TextView) findViewById(R.id.E9);
				D9.setText("  " + leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix);
			};
			corr_count();
		}
		if (answeredCount > 19) {

			corr_count();

		};

		}
	};

	public void corr_count() {
		clear_visibility();

		if (answer == inputNumber) {	correctCount++;	}
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		writefile(); }
	
		if (answeredCount > 19) {

			if (answer == inputNumber) {

				eEnd();

				TextView goodbye = (TextView) findViewById(R.id.eEnd1);
				goodbye.setText("");

				TextView eEnd = (TextView) findViewById(R.id.eEnd);
				eEnd.setText("  " + leftOperand + " " + percentSign+ofText+rightOperand+suffix+"= "+inputNumber);

			} else {

				eEnd1();

				TextView goodbye = (TextView) findViewById(R.id.eEnd);
				goodbye.setText("");

				TextView eEnd1 = (TextView) findViewById(R.id.eEnd1);
				eEnd1.setText(
						"  " + leftOperand + " " + percentSign+ofText+rightOperand+suffix+"= "+inputNumber);

			};
		};	// answeredCount > 19

		if (answer == inputNumber && stopWatchMode == 'n') {
			ImageView im = (ImageView) findViewById(R.id.smj);
			im.setVisibility(ImageView.VISIBLE);
			} else 
		if (stopWatchMode == 'n') {
			ImageView imn = (ImageView) findViewById(R.id.smn);
			imn.setVisibility(ImageView.VISIBLE);
		};
	};

	public void hodiny() {

		if (startTime > 0) {
			Date datesecond = new Date(System.currentTimeMillis());
			long datesecondL = datesecond.getTime();

			elapsedMillis = Math.abs(startTime - datesecondL); // milliseconds
			long sec = (elapsedMillis / 1000) - (((elapsedMillis / 1000) / 60) * 60);
			TextView timedif = (TextView) findViewById(R.id.timedif);

			if ((elapsedMillis / 1000) / 60 >= 2 && stopWatchMode == 'y') {
				timedif.setText("T > 120s");
			    timeOver=1;
			} else {
			timedif.setText(((elapsedMillis / 1000) / 60) + "m" + sec + "s");

             if ( ((elapsedMillis / 1000) / 60) >= 120 && stopWatchMode == 'n') {
 				timedif.setText("T > 120min");
 			    timeOver=1;			
			};

			} //else

		} // startTime > 0 
	}

	public void clear_visibility() { // [icons & text]: except[outstanding
										// superior excellent very_good good]
if (stopWatchMode == 'y' && timeOver<1) {
	ImageView except = (ImageView) findViewById(R.id.except);
		except.setVisibility(ImageView.GONE);

	ImageView outstanding = (ImageView) findViewById(R.id.outstanding);
		outstanding.setVisibility(ImageView.GONE);

	ImageView superior = (ImageView) findViewById(R.id.superior);
		superior.setVisibility(ImageView.GONE);

	ImageView excellent = (ImageView) findViewById(R.id.excellent);
		excellent.setVisibility(ImageView.GONE);

	ImageView very_good = (ImageView) findViewById(R.id.very_good);
		very_good.setVisibility(ImageView.GONE);

	ImageView good = (ImageView) findViewById(R.id.good);
		good.setVisibility(ImageView.GONE);

	TextView TimeOver = (TextView) findViewById(R.id.TimeOver);		
		TimeOver.setVisibility(TextView.GONE);

};

if (stopWatchMode=='n') {
	ImageView im = (ImageView) findViewById(R.id.smj);
	im.setVisibility(ImageView.INVISIBLE);
	ImageView imn = (ImageView) findViewById(R.id.smn);
	imn.setVisibility(ImageView.INVISIBLE);
		};
	
	}
	
	public void eEnd() { // eEnd
		TextView eEnd = (TextView) findViewById(R.id.eEnd);
		eEnd.setVisibility(TextView.VISIBLE);
	}

	public void eEnd1() { // eEnd1
		TextView eEnd = (TextView) findViewById(R.id.eEnd1);
		eEnd.setVisibility(TextView.VISIBLE);
	}
	
	
	public void writefile() {
	   if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	    {
		/* Write it to the SD card */
	    File root = Environment.getExternalStorageDirectory();
	    File dir = new File (root.getAbsolutePath() + "/math");
	    dir.mkdirs();	
	    File file = new File(dir, "percentage.htm");	

		try
		{	FileOutputStream f;
	 		PrintWriter pw;	
	 		  if (answeredCount==0) {
				   f = new FileOutputStream(file); 	
				   pw = new PrintWriter(f);
				   
				   if (answer == inputNumber) {
					pw.println("<HTML><HEAD><TITLE>percentage.htm</TITLE></HEAD>");
					pw.println("<meta name='HandheldFriendly' content='true'/> ");
					pw.println("<meta name='viewport' content='width=device-width, initial-scale=1.0'/> ");

					pw.println(
					"<table width='100%' border='10' cellspacing='5' cellpadding='5' " +
							"bordercolor='#c66b00 ' bgcolor='#FAFACB'>");
					pw.println(
							"<tr><td><font size='5%' color='GREEN'>" + 
									leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix + 
							             "</font></td><td>&nbsp;&nbsp;&nbsp;</td></tr>");
				   } else {	   
					   pw.println("<HTML><HEAD><TITLE>percentage.htm</TITLE></HEAD>");	
						pw.println("<meta name='HandheldFriendly' content='true'/> ");
						pw.println("<meta name='viewport' content='width=device-width, initial-scale=1.0'/> ");

						pw.println(
								"<table width='100%' border='10' cellspacing='5' cellpadding='5' " +
										"bordercolor='#c66b00 ' bgcolor='#FAFACB'>");
						pw.println(
								"<tr><td>&nbsp;&nbsp;&nbsp;</td><td><font size='5%' color='RED'>" +
										leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix + 
								          "</font></td></tr>");
		
				};
			        
	        	pw.flush();
	        	pw.close();
	        	f.close();
	 		  } // answeredCount == 0
		  
	 		  else {    //write remaining lines		  
				   f = new FileOutputStream(file, true);   //append	 			   
				   pw = new PrintWriter(f);				   	
				   if (answer == inputNumber) {
				        		pw.println(
				        				"<tr><td><font size='5%' color='GREEN'>" + 
										leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix + 
								             "</font></td><td>&nbsp;&nbsp;&nbsp;</td></tr>");	
				   } else {
					   pw.println(
							   "<tr><td>&nbsp;&nbsp;&nbsp;</td><td><font size='5%' color='RED'>" +
									leftOperand + percentSign+ofText+rightOperand+suffix+"= "+inputNumber+percentSuffix + 
								          "</font></td></tr>");	
				   };
				   
		        	pw.flush();
		        	pw.close();
		        	f.close();
			}; //last 	
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
 
	    }   
	}
	
	public void endfile() {
		   if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		    {
			/* Write it to the SD card */
		    File root = Environment.getExternalStorageDirectory();
		    File dir = new File (root.getAbsolutePath() + "/math");
		    dir.mkdirs();	
		    File file = new File(dir, "percentage.htm");	

			  try {

		    	FileOutputStream f = new FileOutputStream(file, true); 				 				 
			        PrintWriter pw = new PrintWriter(f);

	        		pw.println("</table></HTML>");
		        	pw.flush();
		        	pw.close();
		        	f.close();

			  } catch (FileNotFoundException e) {
				e.printStackTrace();
			  } catch (IOException e) {
				e.printStackTrace();
			  }
		 
		    } else
		      { 
		    	Toast.makeText(this,
		              "Couldn't create 'percentage.htm'. Check your SD card",
		              Toast.LENGTH_LONG).show();
		           };			  

	 }  //method
	

	public void formbasic() {


		int replayMode = 0; 

		percentSign = "%"; // for basic type  format example 12%
		                             // for advanced type format example 12
		percentSuffix = ""; // '%' right position for advanced type
	
      int[] arr =  {0,1,2,3,4,5,6,7,8,9,10,10,20,25,30,
				40,50,60,70,80,90,100};

		Random rand = new Random();		
		
		leftOperand = rand.nextInt(21);
        rightOperand = rand.nextInt(100);
		
		if (replayMode>0 && leftOperand<10) leftOperand = 21 - leftOperand;
						
			
		double baseDouble = arr[leftOperand];
		
		double percentDouble = rightOperand;
		
		double productDouble = baseDouble * (percentDouble / 100);
		double PR = productDouble-(int)productDouble;
		
	// raise the percentage until the result is a whole number
	if (PR>0) {
		while (PR>0) {
		productDouble = baseDouble * (percentDouble / 100);  
		 PR = productDouble-(int)productDouble;

		 	percentDouble++ ; 
		};
			percentDouble--;
	}; 
	
		leftOperand = (int) baseDouble;
		rightOperand =  (int) percentDouble;
        answer = (int) productDouble;

	}; 

	//method for form advanced type

	public void formadvanced() {
		int replayMode = 0; 
	
	 percentSign = ""; // '%' left position for advanced type
	 percentSuffix = "%"; // '%' right position for advanced type
	
      int[] arr =  {0,1,2,3,4,5,6,7,8,9,10,10,20,25,30,
				40,50,60,70,80,90,100};
      
		Random rand = new Random();		
		leftOperand = rand.nextInt(21);
        rightOperand = rand.nextInt(99);                       
        
		if (replayMode>0 && leftOperand<10) leftOperand = 21 - leftOperand;		
				
			
		baseDouble = arr[leftOperand];
		
		percentDouble = rightOperand + 1;
				
		productDouble = baseDouble * (percentDouble / 100);  
		
		
		double PR = productDouble-(int)productDouble;
		
	// raise the percentage until the result is a whole number
	if (PR>0) {
		while (PR>0) {
		productDouble = baseDouble * (percentDouble / 100);  
		 PR = productDouble-(int)productDouble;

		  percentDouble++ ; 
		};

		  percentDouble--;

	}; 

		if (percentDouble == 100) {
		};  
					
		leftOperand = (int) productDouble;
		rightOperand =  (int) percentDouble;
        answer = (int) baseDouble;
		
	};  //method

	public void rotate_save() {
	
		try {	
				FileOutputStream fOut = openFileOutput("rotation.txt", MODE_PRIVATE);
				OutputStreamWriter osw = new OutputStreamWriter(fOut); 
				osw.write(leftOperand+"\n");   // 1st
				osw.write(rightOperand+"\n");  // 2nd
									          // sign  
				percentCode = 0;
				if (percentSign == "")       { percentCode = 555; };  //   ''
				if (percentSign == "%")      { percentCode = 777; };  //  '%'
				      		
				osw.write(percentCode+"\n");  // 3rd 

				osw.write(answeredCount+"\n");    // 4th  
				osw.write(correctCount+"\n");     // 5th      				
				osw.write(startTime+"\n");        // 6th			
				
				osw.flush();
				osw.close();
			} catch (IOException e) {			
				Toast.makeText(this, "Exception-file not exists?", Toast.LENGTH_SHORT).show();
			};

	};

	public void read_rotation_file() {		
		
		try {
				File file = getFileStreamPath("rotation.txt");
				

				if(file.exists()){	 
						FileInputStream fs = new FileInputStream(file); 
						DataInputStream dis=new DataInputStream(fs);	   				
						BufferedReader br = new BufferedReader(new InputStreamReader(dis));			

						leftOperandText = br.readLine();      //  1  left operand
						rightOperandText = br.readLine();     //  2  right operand  
						percentSign  = br.readLine();         //  3  sign        
						answeredCountText = br.readLine();   //   4  answered_count
						correctCountText = br.readLine(); //  5  corr ans_count 		
						startTimeText = br.readLine(); //  6  start time variable  		
						
						leftOperand =  Integer.parseInt(leftOperandText);         //  1  left operand
						rightOperand = Integer.parseInt(rightOperandText);        //   2  right operand  
						percentCode  = Integer.parseInt(percentSign);             //   3  sign 
						
						answeredCount = Integer.parseInt(answeredCountText);      // 4   answered_count
						correctCount = Integer.parseInt(correctCountText);        // 5   corr ans_count 
						startTime = Long.parseLong(startTimeText);                // 6  start time variable  	
						
						br.close(); 
				} }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
	};
	
	public void deadline() { // screen for result		
	
		if (timeOver==1 && (menuactivity.basoradv==3 || menuactivity.basoradv==4)) {
			
				if  ((correctCount - (answeredCount-correctCount)) >=28) {
				ImageView except = (ImageView) findViewById(R.id.except);
				except.setVisibility(ImageView.VISIBLE);			
				} else {
					ImageView except = (ImageView) findViewById(R.id.except);
					except.setVisibility(ImageView.INVISIBLE);	
				}

				if  (((correctCount - (answeredCount-correctCount)) >=24) 
					 && (correctCount - (answeredCount-correctCount)) <28) {
						ImageView outstanding = (ImageView) findViewById(R.id.outstanding);
						outstanding.setVisibility(ImageView.VISIBLE);	
				       } else {
				    	   ImageView outstanding = (ImageView) findViewById(R.id.outstanding);
				    	   outstanding.setVisibility(ImageView.INVISIBLE);	
				}

				if  (((correctCount - (answeredCount-correctCount)) >=20) 
						 && (correctCount - (answeredCount-correctCount)) <24) {
							ImageView superior = (ImageView) findViewById(R.id.superior);
							superior.setVisibility(ImageView.VISIBLE);	
					       } else {
					    	   ImageView superior = (ImageView) findViewById(R.id.superior);
					    	   superior.setVisibility(ImageView.INVISIBLE);	
					}

				if  (((correctCount - (answeredCount-correctCount)) >=15) 
						 && (correctCount - (answeredCount-correctCount)) <20) {
							ImageView excellent = (ImageView) findViewById(R.id.excellent);
							excellent.setVisibility(ImageView.VISIBLE);	
					       } else {
					    	   ImageView excellent = (ImageView) findViewById(R.id.excellent);
					    	   excellent.setVisibility(ImageView.INVISIBLE);	
					}

				if  (((correctCount - (answeredCount-correctCount)) >=10) 
						 && (correctCount - (answeredCount-correctCount)) <15) {
							ImageView very_good = (ImageView) findViewById(R.id.very_good);
							very_good.setVisibility(ImageView.VISIBLE);	
					       } else {
					    	   ImageView very_good = (ImageView) findViewById(R.id.very_good);
					    	   very_good.setVisibility(ImageView.INVISIBLE);	
					}	

				if  (((correctCount - (answeredCount-correctCount)) >=5) 
						 && (correctCount - (answeredCount-correctCount)) <10) {
							ImageView good = (ImageView) findViewById(R.id.good);
							good.setVisibility(ImageView.VISIBLE);	
					       } 

				if  ((correctCount - (answeredCount-correctCount)) <5)  {

					TextView TimeOver = (TextView) findViewById(R.id.TimeOver);			
				
						TimeOver.setVisibility(TextView.VISIBLE);
					    }	
				
				EditText editText1 = ((EditText) findViewById(R.id.getInput));
				editText1.setVisibility(EditText.INVISIBLE);				
				TextView frmla = (TextView)findViewById(R.id.textView1);
				frmla.setVisibility(TextView.INVISIBLE);

				Button kab = (Button)findViewById(R.id.button1);
				kab.setVisibility(Button.INVISIBLE);

		}
	}  //  deadline method
	
	
	public void textsize() {	
		textSize=15;		

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int dens=dm.densityDpi;
		double wi=(double)width/(double)dens;
		double hi=(double)height/(double)dens;

		double tsize;
		if(wi>hi){
			tsize=hi*6.7;
			textSize=(int)tsize;
		}
		else {
			tsize=wi*6.2;
			textSize=(int)tsize;
		};
		
		
		
		if (textSize < 10) {textSize = 12;};   
		
	
		TextView textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setTextSize(textSize);	

		TextView fixEditText = (TextView)findViewById(R.id.fixEditText);
		fixEditText.setTextSize(textSize);	

		TextView fixEditText1 = (TextView)findViewById(R.id.fixEditText1);
		fixEditText1.setTextSize(textSize);	

		TextView fixbutt1 = (TextView)findViewById(R.id.fixbutt1);
		fixbutt1.setTextSize(textSize);	

		TextView fixbutt2 = (TextView)findViewById(R.id.fixbutt2);
		fixbutt2.setTextSize(textSize);	
		
		int size0, size1, size2;
		
		size0= (int)((textSize) / 1.2); // textSize=15,  size=12
		
		size1= ((textSize) + (textSize)/2); //  22
		size2= ((textSize) + (textSize)/3); //  20
		
		TextView fajka = (TextView)findViewById(R.id.fajka);
		fajka.setTextSize(size0);	

		TextView fajka1 = (TextView)findViewById(R.id.fajka1);
		fajka1.setTextSize(size0);	

		TextView fajka2 = (TextView)findViewById(R.id.fajka2);
		fajka2.setTextSize(size0);	

		TextView fajka3 = (TextView)findViewById(R.id.fajka3);
		fajka3.setTextSize(size0);	

		TextView fajka4 = (TextView)findViewById(R.id.fajka4);
		fajka4.setTextSize(size0);	

		TextView fajka5 = (TextView)findViewById(R.id.fajka5);
		fajka5.setTextSize(size0);	
		
		if (stopWatchMode == 'y') {
			TextView TimeOver = (TextView)findViewById(R.id.TimeOver);
					TimeOver.setTextSize(textSize*2);	
		};
		
		Button button_menu = (Button)findViewById(R.id.button2);		
		button_menu.setTextSize(size2);

		Button button_ok = (Button)findViewById(R.id.button1);
		button_ok.setTextSize(size1);
		
		getInput = ((EditText) findViewById(R.id.getInput));
		getInput.setTextSize(textSize);	

		TextView proctext = (TextView)findViewById(R.id.proctext);
		proctext.setTextSize(textSize);	

		TextView fixExamples = (TextView)findViewById(R.id.fixExamples);	
		fixExamples.setTextSize(textSize);	
	
		if (stopWatchMode == 'n') {

		TextView badresult = (TextView)findViewById(R.id.undef);
		badresult.setTextSize(textSize);	

		TextView badresult1 = (TextView)findViewById(R.id.undef1);
		badresult1.setTextSize(textSize);
		};
		
		TextView DC0 = (TextView)findViewById(R.id.DC0);
		DC0.setTextSize(textSize);	
		
		TextView DC1 = (TextView)findViewById(R.id.DC1);	
		DC1.setTextSize(textSize);

		TextView DC2 = (TextView)findViewById(R.id.DC2);	
		DC2.setTextSize(textSize);	

		TextView DC3 = (TextView)findViewById(R.id.DC3);	
		DC3.setTextSize(textSize);	

		TextView DC4 = (TextView)findViewById(R.id.DC4);	
		DC4.setTextSize(textSize);

		TextView DC5 = (TextView)findViewById(R.id.DC5);	
		DC5.setTextSize(textSize);	

		TextView DC6 = (TextView)findViewById(R.id.DC6);	
		DC6.setTextSize(textSize);	

		TextView DC7 = (TextView)findViewById(R.id.DC7);	
		DC7.setTextSize(textSize);	

		TextView DC8 = (TextView)findViewById(R.id.DC8);	
		DC8.setTextSize(textSize);	

		TextView DC9 = (TextView)findViewById(R.id.DC9);	
		DC9.setTextSize(textSize);	
		
		TextView EC0 = (TextView)findViewById(R.id.EC0);	
		EC0.setTextSize(textSize);	
		
		TextView EC1 = (TextView)findViewById(R.id.EC1);	
		EC1.setTextSize(textSize);

		TextView EC2 = (TextView)findViewById(R.id.EC2);	
		EC2.setTextSize(textSize);	

		TextView EC3 = (TextView)findViewById(R.id.EC3);	
		EC3.setTextSize(textSize);	

		TextView EC4 = (TextView)findViewById(R.id.EC4);	
		EC4.setTextSize(textSize);

		TextView EC5 = (TextView)findViewById(R.id.EC5);	
		EC5.setTextSize(textSize);	

		TextView EC6 = (TextView)findViewById(R.id.EC6);	
		EC6.setTextSize(textSize);	

		TextView EC7 = (TextView)findViewById(R.id.EC7);	
		EC7.setTextSize(textSize);	

		TextView EC8 = (TextView)findViewById(R.id.EC8);	
		EC8.setTextSize(textSize);	

		TextView EC9 = (TextView)findViewById(R.id.EC9);	
		EC9.setTextSize(textSize);	
		
		TextView D0 = (TextView)findViewById(R.id.D0);	
		D0.setTextSize(textSize);	
		
		TextView D1 = (TextView)findViewById(R.id.D1);	
		D1.setTextSize(textSize);

		TextView D2 = (TextView)findViewById(R.id.D2);	
		D2.setTextSize(textSize);	

		TextView D3 = (TextView)findViewById(R.id.D3);	
		D3.setTextSize(textSize);	

		TextView D4 = (TextView)findViewById(R.id.D4);	
		D4.setTextSize(textSize);

		TextView D5 = (TextView)findViewById(R.id.D5);	
		D5.setTextSize(textSize);	

		TextView D6 = (TextView)findViewById(R.id.D6);	
		D6.setTextSize(textSize);	

		TextView D7 = (TextView)findViewById(R.id.D7);	
		D7.setTextSize(textSize);	

		TextView D8 = (TextView)findViewById(R.id.D8);	
		D8.setTextSize(textSize);	

		TextView D9 = (TextView)findViewById(R.id.D9);	
		D9.setTextSize(textSize);		
		
		TextView E0 = (TextView)findViewById(R.id.E0);	
		E0.setTextSize(textSize);	
		
		TextView E1 = (TextView)findViewById(R.id.E1);	
		E1.setTextSize(textSize);

		TextView E2 = (TextView)findViewById(R.id.E2);	
		E2.setTextSize(textSize);	

		TextView E3 = (TextView)findViewById(R.id.E3);	
		E3.setTextSize(textSize);	

		TextView E4 = (TextView)findViewById(R.id.E4);	
		E4.setTextSize(textSize);

		TextView E5 = (TextView)findViewById(R.id.E5);	
		E5.setTextSize(textSize);	

		TextView E6 = (TextView)findViewById(R.id.E6);	
		E6.setTextSize(textSize);	

		TextView E7 = (TextView)findViewById(R.id.E7);	
		E7.setTextSize(textSize);	

		TextView E8 = (TextView)findViewById(R.id.E8);	
		E8.setTextSize(textSize);	

		TextView E9 = (TextView)findViewById(R.id.E9);	
		E9.setTextSize(textSize);	

		TextView eEnd = (TextView)findViewById(R.id.eEnd);	
		eEnd.setTextSize(textSize);	

		TextView eEnd1 = (TextView)findViewById(R.id.eEnd1);	
		eEnd1.setTextSize(textSize);

		TextView fixsmj = (TextView)findViewById(R.id.fixsmj);	
		fixsmj.setTextSize(textSize);

		TextView count_corr = (TextView)findViewById(R.id.count_corr);	
		count_corr.setTextSize(textSize);		
		
		TextView counter = (TextView)findViewById(R.id.counter);	
		counter.setTextSize(textSize);		
		
		TextView timedif = (TextView)findViewById(R.id.timedif);	
		timedif.setTextSize(textSize);		

	}


}
