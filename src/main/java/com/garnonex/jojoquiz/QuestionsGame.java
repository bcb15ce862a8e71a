/*
 * Runs the quiz screen, which shows one question at a time with an image and four shuffled answer
 * buttons, and switches to a final score view once the stored position reaches 39. onCreate reads
 * display metrics and three preference stores, styles the views and calls loadQuestion.
 * loadQuestion takes score and position from preferences rather than from its fields, so the
 * stored "questions_order" and "scores_ques" values decide what is shown. Question texts and
 * option lists come from static lists on MainMenu, and images come from drawables named by index.
 * Answer clicks, timers and dialog buttons are handled by listener objects that receive this
 * activity and its public fields.
 */
package com.garnonex.jojoquiz;

import touch.LeaveDialogTouchListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import ui.ViewStyler;

import app.quiz.listeners.AdsInitListener;
import app.quiz.listeners.AnswerClickListener;
import app.quiz.listeners.DialogButtonTouchListener2;
import app.quiz.listeners.QuestionsDialogClickListener;
import app.quiz.listeners.QuestionsTimer;

public class QuestionsGame extends AppCompatActivity {
/**
 * questionCounter and labelView are both looked up from R.id.labelForScore, so they refer to the
 * same view; infoLayout and infoText make up the separate message panel styled in onCreate.
 */
public TextView questionText, labelView, questionCounter, infoText;
public ImageView questionImage;
public TableLayout answersTable;
public LinearLayout infoLayout;
/**
 * While this is nonzero onBackPressed ignores the back key; loadQuestion sets it back to 0 for
 * every question and for the score screen.
 */
public int dialogOpen=0;
/**
 * Fallback for preference reads with a missing key: it means the first question, and a sound
 * setting under which the players get created.
 */
public static final int defaultValue=0;
/**
 * questionIndex is the zero-based position in the MainMenu lists; screenSize holds one of the
 * Configuration.SCREENLAYOUT_SIZE_* values; soundSetting 0 enables every player.
 */
public int questionIndex=0,screenSize,score,loadPhase,soundSetting;
public SharedPreferences scorePrefs,statsPrefs,soundPrefs;
public SharedPreferences.Editor prefsEditor;
public DisplayMetrics displayMetrics;
/**
 * Each player is created lazily and only while soundSetting is 0, so any of them may be null.
 */
public MediaPlayer ambientSound,correctSound,wrongSound;
/**
 * Option indices 0 to 3 already placed on a button for the current question.
 */
public final ArrayList<Integer> usedAnswers =new ArrayList<>();
public int screenHeight,screenWidth;
// when set, the next onPause leaves the main menu music untouched
public int skipMusicResume=0;
public int pendingFlag=0;
/**
 * A playing clip is paused and rewound so a repeat is heard from the start, because start on a
 * playing player would change nothing; a player that is not playing is just started. A null
 * player, as with sound off, is skipped.
 */
public static void replaySound(MediaPlayer sound){
	if(sound!=null){
		if(sound.isPlaying()){
			sound.pause();
			sound.seekTo(0);
		}
		sound.start();
	}
}
/**
 * Clearing dialogOpen first lets the back key open the leave dialog again on the new question or
 * on the score screen.
 */
public void loadQuestion(){
	dialogOpen=0;
	// the question views stay hidden until the question is ready
	questionText.setVisibility(View.INVISIBLE);
	questionImage.setVisibility(View.INVISIBLE);
	answersTable.setVisibility(View.INVISIBLE);
	questionCounter.setBackgroundResource(R.drawable.ques_cnt3);
	// The score field is replaced only when the key exists, and its current value also serves as
	// the fallback.
	if (scorePrefs.contains("scores_ques")){
		score=scorePrefs.getInt("scores_ques",score);
	}
	// The stored position overrides the field, so the game resumes wherever an earlier session or
	// a listener last saved it.
	if (statsPrefs.contains("questions_order"))
		questionIndex = statsPrefs.getInt("questions_order", defaultValue);
	// show the next question, if game is not over i.e questionIndex<39 else display the score
	// if all questions are answered i.e questionIndex=39
	if(questionIndex<39) {
		int imageResId;
		// Each call starts three new timer objects, with modes 0, 1 and 2.
		new QuestionsTimer(this,0).start();
		new QuestionsTimer(this,1).start();
		new QuestionsTimer(this,2).start();
		loadPhase=0;
		String imageName = "ques_pic_" + questionIndex;
		// the question image is looked up by its name, the question text comes from MainMenu
		imageResId=getResources().getIdentifier(imageName, "drawable", getPackageName());
		// MainMenu.quesQuestions needs an entry for every index below 39.
		questionText.setText(MainMenu.quesQuestions.get(questionIndex));
		// A plain setTextSize(float) is in sp, the same unit as the COMPLEX_UNIT_SP calls further
		// down. When no bucket matches, for example a SMALL screen or a LARGE one at 420 dpi, the
		// views keep the size from the layout or from the previous question.
		switch (screenSize){
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				// A LARGE screen at 160 dpi gets 40, 40 and 45; one at 320 dpi gets 45, 45 and 50.
				if(displayMetrics.densityDpi<200 && displayMetrics.densityDpi>=100) {
					questionText.setTextSize(40);
					infoText.setTextSize(40);
					questionCounter.setTextSize(45);
				}else if(displayMetrics.densityDpi>=200 && displayMetrics.densityDpi<400) {
					questionText.setTextSize(45);
					infoText.setTextSize(45);
					questionCounter.setTextSize(50);
				}
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				// Densities above 500 take the else branch at 30, 30 and 35; lower ones go through
				// the buckets inside.
				if(displayMetrics.densityDpi<=500) {
					if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 400) {
						questionText.setTextSize(25);
						infoText.setTextSize(25);
						questionCounter.setTextSize(30);
					}else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
						// In the 400 to 449 dpi bucket taller screens get larger text: 2400 pixels
						// high gives 35, 35 and 40, while 1920 gives 30, 30 and 35.
						if (screenHeight < 2000) {
							questionText.setTextSize(30);
							infoText.setTextSize(30);
							questionCounter.setTextSize(35);
						}else {
							questionText.setTextSize(35);
							infoText.setTextSize(35);
							questionCounter.setTextSize(40);
						}
					}
					else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
						questionText.setTextSize(25);
						infoText.setTextSize(25);
						questionCounter.setTextSize(30);
					}
				}else {
					questionText.setTextSize(30);
					infoText.setTextSize(30);
					questionCounter.setTextSize(35);
				}
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
					questionText.setTextSize(50);
					infoText.setTextSize(50);
					questionCounter.setTextSize(55);
				}else if(displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
					questionText.setTextSize(50);
					infoText.setTextSize(50);
					questionCounter.setTextSize(55);
				}
				break;
		}
		// decoding the question image inorder to get dimensions
		Bitmap picture = BitmapFactory.decodeResource(getResources(), imageResId);
		// With the full width and height and no matrix this gives an unscaled bitmap, so the width
		// set below equals the decoded image width.
		Bitmap scaledPic = Bitmap.createBitmap(picture,0,0,picture.getWidth(),picture.getHeight(),null,true);
		questionImage.setImageBitmap(scaledPic);
		// setting question image height to be 2/5 of the screenHeight
		ViewGroup.LayoutParams quesImageParams= questionImage.getLayoutParams();
		quesImageParams.width=scaledPic.getWidth();
		// Division comes first: a 1920-pixel screen gives (1920/5)*2 = 384*2 = 768, and 1918 gives
		// 383*2 = 766.
		quesImageParams.height=(screenHeight/5)*2;
		// && binds tighter than ||, so this matches indices 1, 7, 12 to 21 and 25 to 36.
		if(questionIndex==1||questionIndex==7 || questionIndex>=12 && questionIndex<22
				|| questionIndex>=25 && questionIndex<37) {
			// these questions get a smaller image, 1/3 of the screenHeight
			quesImageParams.height = (screenHeight / 6) * 2;
			// These six questions also get smaller question text, which overrides the size set
			// above; the next question's first switch restores it wherever a bucket matches.
			if(questionIndex==1 || questionIndex==7|| questionIndex==12 || questionIndex==21
			|| questionIndex==25 || questionIndex==26) {
				switch (screenSize) {
					case Configuration.SCREENLAYOUT_SIZE_LARGE:
						if(displayMetrics.densityDpi<200 && displayMetrics.densityDpi>=100) {
							questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
						}else if(displayMetrics.densityDpi>=200 && displayMetrics.densityDpi<400) {
							questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_NORMAL:
						if(displayMetrics.densityDpi<=500) {
							if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 400) {
								questionText.setTextSize(20);
							}else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
								questionText.setTextSize(25);
							} else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
								questionText.setTextSize(20);
							}
						}else {
							questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_XLARGE:
						if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
							questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
						}else if(displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
							questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
						}
						break;
				}
			}
		}
		// Must come before the button loop, because assignAnswer keeps retrying until it draws an
		// index that is not in this list.
		usedAnswers.clear();
		questionImage.setLayoutParams(quesImageParams);
		// Buttons are filled in id order from button_1 to button_4, and each gets a different one
		// of the four options for this question.
		for(int i=1; i<5; i++) {
			// the answer buttons have the ids button_1 .. button_4
			int resId= getResources().getIdentifier("button_" + i, "id", getPackageName());
			Button answerBtn = findViewById(resId);
			// give the button a random option that no other button shows yet
			assignAnswer(answerBtn);
			// On a 1080 by 1920 screen each button is 540 by 240 pixels.
			answerBtn.getLayoutParams().width=screenWidth/2;
			answerBtn.getLayoutParams().height=screenHeight/8;
			// Below API 23 (M) only the form that takes a Context exists. The text appearance also
			// sets a text size and colour, so it has to come before the colour and size calls that
			// follow.
			if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M)
				answerBtn.setTextAppearance(this, android.R.style.TextAppearance_DeviceDefault_Medium);
			else
				answerBtn.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
			answerBtn.setGravity(View.TEXT_ALIGNMENT_CENTER);
			labelView= findViewById(R.id.labelForScore);
			// The effect players are created once and then reused by later questions; with sound
			// off they stay null.
			if(soundSetting == 0){
				if(correctSound==null)
					correctSound= MediaPlayer.create(this,R.raw.vin4);	
				if(wrongSound==null)
					wrongSound= MediaPlayer.create(this,R.raw.vin6);
			}
			answerBtn.setTextColor(Color.parseColor("#ffffff"));
			answerBtn.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
			answerBtn.setTypeface(null, Typeface.BOLD);
			// Questions 7, 8 and 36 get smaller option text in these buckets. Every other question
			// keeps the size from the text appearance applied above, so the small size does not
			// carry over.
			switch (screenSize){
				case Configuration.SCREENLAYOUT_SIZE_LARGE:
					if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
						if(questionIndex==7||questionIndex==8||questionIndex==36)
							answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
					}
					break;
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
						if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
							answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					}
					break;
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					if(displayMetrics.densityDpi<=500) {
						if (displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
							if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
								answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
						} else if (displayMetrics.densityDpi>=200 && displayMetrics.densityDpi<300) {
							if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
								answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
						}else if (displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
							if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
								answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
						} else if (displayMetrics.densityDpi > 450 && displayMetrics.densityDpi < 500) {
							if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
								answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
						} else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
							if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
								answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						}
					}else {
						if(questionIndex==7|| questionIndex==8 ||questionIndex==36)
						answerBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
					}
					break;
			}
			answerBtn.setGravity(View.TEXT_ALIGNMENT_CENTER);
			// Each setGravity call replaces the previous one, so Gravity.CENTER is the value that
			// takes effect.
			answerBtn.setGravity(Gravity.CENTER);
			// setOnClickListener replaces the listener from the previous question instead of
			// adding another.
			answerBtn.setOnClickListener(new AnswerClickListener(this,answerBtn,4));
		}
		}else{
			// From index 39 on, the game layout is hidden and the score goes into
			// GAME_DONE_layout; each time this branch runs it adds one more TextView there.
			LinearLayout scoreLayout, placeholder;
			TextView scoreText =new TextView(this);
			scoreLayout=findViewById(R.id.GAME_DONE_layout);
			placeholder=findViewById(R.id.GAME_LAYOUT);
			scoreLayout.setBackgroundResource(R.drawable.background);
			scoreLayout.setVisibility(View.VISIBLE);
			placeholder.setVisibility(View.INVISIBLE);
			// score_text is a format string that takes the score as its argument.
			String text=getString(R.string.score_text,score);
			scoreText.setText(text);
			switch (screenSize){
				case Configuration.SCREENLAYOUT_SIZE_LARGE:
					if(displayMetrics.densityDpi < 200 && displayMetrics.densityDpi >= 100) {
						scoreText.setTextSize(45);
					}else if(displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 400) {
						scoreText.setTextSize(60);
					}
					break;
				case Configuration.SCREENLAYOUT_SIZE_NORMAL:
					if(displayMetrics.densityDpi<=500) {
						if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
							scoreText.setTextSize(30);
						} else if (displayMetrics.densityDpi >=400 && displayMetrics.densityDpi < 450) {
							if (screenHeight < 2000){
								scoreText.setTextSize(40);
							}else {
								scoreText.setTextSize(45);
							}
						}else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
							scoreText.setTextSize(40);
						}else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi <400) {
							scoreText.setTextSize(35);
						}
					}else {
						scoreText.setTextSize(35);
					}
					break;
				case Configuration.SCREENLAYOUT_SIZE_XLARGE:
					if(displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
						scoreText.setTextSize(60);
					}else if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
						scoreText.setTextSize(45);
					}
					break;
			}
			scoreText.setGravity(Gravity.CENTER);
			scoreText.setTextColor(Color.parseColor("#ffffff"));
			scoreText.setShadowLayer(3, 1, 1, Color.parseColor("green"));
			scoreText.setTypeface(null,Typeface.BOLD);
			scoreText.setBackgroundResource(R.drawable.score_back);
			scoreLayout.addView(scoreText);
			scoreLayout.setGravity(Gravity.CENTER);
			// Mode 6 is started only on the score screen.
			QuestionsTimer displayScore=new QuestionsTimer(this,6);
			displayScore.start();
		}
	}
	/**
	 * While a dialog is open the back key does nothing. On questions 1 to 38 it opens a leave
	 * dialog; on the first question or on the score screen it closes the activity at once.
	 */
	@Override
	public void onBackPressed(){
		if(dialogOpen==0) {
			if (questionIndex>0 && questionIndex<39) {
				if(soundSetting==0)
					replaySound(ambientSound);
				// The title is a custom TextView so its size can follow the same screen and
				// density tables as the game text.
				AlertDialog.Builder mybuilder = new AlertDialog.Builder(this,R.style.MyAlertDialogTheme);
				TextView alertMessage= new TextView(this);
				alertMessage.setText(R.string.alert_question);
				alertMessage.setGravity(View.TEXT_ALIGNMENT_CENTER);
				alertMessage.setGravity(Gravity.CENTER);
				alertMessage.setBackgroundResource(R.drawable.my_dialog_border);
				alertMessage.setPadding(20, 5, 20, 5);
				switch (screenSize){
					case Configuration.SCREENLAYOUT_SIZE_LARGE:
						if(displayMetrics.densityDpi<200 && displayMetrics.densityDpi>=100) {
							alertMessage.setTextSize(45);
						}else if(displayMetrics.densityDpi>=200 && displayMetrics.densityDpi<400) {
							alertMessage.setTextSize(60);
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_NORMAL:
						if(displayMetrics.densityDpi<=500) {
							if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
								alertMessage.setTextSize(25);
							} else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
								alertMessage.setTextSize(30);
							} else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
								alertMessage.setTextSize(40);
							} else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
								if (screenHeight < 2000) {
									alertMessage.setTextSize(40);
								} else {
									alertMessage.setTextSize(45);
								}
							}else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
								alertMessage.setTextSize(35);
							}
						}else {
							alertMessage.setTextSize(35);	
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_XLARGE:
						if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
							alertMessage.setTextSize(45);
						}else if(displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
							alertMessage.setTextSize(60);
						}
						break;
				}
				alertMessage.setTextColor(Color.BLACK);
				mybuilder.setCustomTitle(alertMessage);
				mybuilder.setIcon(android.R.drawable.ic_dialog_alert);
				mybuilder.setMessage("Your progress will be saved");
				AlertDialog dialog= mybuilder.create();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new QuestionsDialogClickListener(this,dialog,0));
				dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Continue playing", new QuestionsDialogClickListener(this,dialog,1));
				// show must come before getButton and findViewById, because AlertDialog only
				// creates its buttons and message view when shown; getButton returns null before
				// that.
				dialog.show();
				// With the dialog non-cancelable, neither the back key nor an outside touch can
				// dismiss it.
				dialog.setCancelable(false);
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setGravity(Gravity.CENTER);
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.range_button_gradient);
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.range_button_gradient);
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setGravity(Gravity.CENTER);
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				TextView msgView=dialog.findViewById(android.R.id.message);
				if(msgView!=null) {
						// the last argument is a drawable resource id
						ViewStyler.styleText(msgView, Color.BLACK, Gravity.CENTER, 2131165271);		
				}
				// The button and message sizes follow the same buckets; where none matches, the
				// dialog keeps the sizes from its theme.
				switch (screenSize){
					case Configuration.SCREENLAYOUT_SIZE_XLARGE:
						if(displayMetrics.densityDpi>=100 && displayMetrics.densityDpi<200) {
							ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 35, AlertDialog.BUTTON_NEGATIVE, 35);
							if(msgView!=null) {
								msgView.setTextSize(45);
								msgView.setPadding(40, 30, 40, 40);
							}
						}else if(displayMetrics.densityDpi>=300 && displayMetrics.densityDpi<400) {
							ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 50, AlertDialog.BUTTON_NEGATIVE, 50);
							if(msgView!=null) {
								msgView.setTextSize(60);
								msgView.setPadding(40, 30, 40, 40);
							}
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_LARGE:
						if(displayMetrics.densityDpi<200 && displayMetrics.densityDpi>=100) {
							ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 35, AlertDialog.BUTTON_NEGATIVE, 35);
							if(msgView!=null) {
								msgView.setTextSize(45);
								msgView.setPadding(20, 10, 20, 20);
							}
						}else if(displayMetrics.densityDpi>=200 && displayMetrics.densityDpi<400) {
							ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 45, AlertDialog.BUTTON_NEGATIVE, 45);
							if(msgView!=null) {
								msgView.setTextSize(55);
								msgView.setPadding(20, 10, 20, 20);
							}
						}
						break;
					case Configuration.SCREENLAYOUT_SIZE_NORMAL:
						if(displayMetrics.densityDpi<=500) {
							if (displayMetrics.densityDpi >= 100 && displayMetrics.densityDpi < 200) {
								ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 15, AlertDialog.BUTTON_NEGATIVE, 15);
								if(msgView!=null) {
									msgView.setTextSize(22);
									msgView.setPadding(20, 10, 20, 20);
								}
							} else if (displayMetrics.densityDpi >= 200 && displayMetrics.densityDpi < 300) {
								ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 20, AlertDialog.BUTTON_NEGATIVE, 20);
								if(msgView!=null) {
									msgView.setTextSize(25);
									msgView.setPadding(20, 10, 20, 20);
								}
							}else if (displayMetrics.densityDpi >= 300 && displayMetrics.densityDpi < 400) {
								ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 22, AlertDialog.BUTTON_NEGATIVE, 22);
								if(msgView!=null) {
									msgView.setTextSize(28);
									msgView.setPadding(20, 10, 20, 20);
								}
							} else if (displayMetrics.densityDpi >= 450 && displayMetrics.densityDpi < 500) {
								ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 25, AlertDialog.BUTTON_NEGATIVE, 25);
								if(msgView!=null) {
									msgView.setTextSize(28);
									msgView.setPadding(20, 10, 20, 20);
								}
							}else if (displayMetrics.densityDpi >= 400 && displayMetrics.densityDpi < 450) {
								// Both heights use 25 for the buttons, but screens under 2000
								// pixels get the larger message size, 35 against 30.
								if (screenHeight < 2000) {
									ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 25, AlertDialog.BUTTON_NEGATIVE, 25);
									if(msgView!=null) {
										msgView.setTextSize(35);
										msgView.setPadding(20, 10, 20, 20);
									}
								} else {
									ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 25, AlertDialog.BUTTON_NEGATIVE, 25);
									if(msgView!=null) {
										msgView.setTextSize(30);
										msgView.setPadding(20, 10, 20, 20);
									}
								}
							}
						}else {
							ViewStyler.setButtonTextSizes(dialog, AlertDialog.BUTTON_POSITIVE, 22, AlertDialog.BUTTON_NEGATIVE, 22);
							if(msgView!=null) {
								msgView.setTextSize(28);
								msgView.setPadding(20, 10, 20, 20);
							}
						}
						break;
				}
				// These touch listeners sit beside the click listeners set through setButton, and
				// each one is given the dialog.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnTouchListener(new LeaveDialogTouchListener(this,5,dialog));
				dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnTouchListener(new DialogButtonTouchListener2(dialog, 11));
		}else{
				finish();
			}
		}
	}
	/**
	 * Draws a random index from 0 to 3 and recurses until it hits one not in usedAnswers, then
	 * records it and shows that option. With k indices used, a draw succeeds with chance (4-k)/4,
	 * so the fourth button takes four tries on average. usedAnswers must hold fewer than four
	 * entries, because a fifth call before clearing it would recurse until the stack overflows.
	 * The option list for the question needs at least four entries.
	 */
	public void assignAnswer(Button answerBtn){
		Random r = new Random();
		int rndNum =r.nextInt(4);
		if(!usedAnswers.contains(rndNum)) {
			usedAnswers.add(rndNum);
			answerBtn.setText(MainMenu.quesOptions.get(questionIndex).get(rndNum));
		}else {
			assignAnswer(answerBtn);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ad setup starts here, and its completion is reported to AdsInitListener.
		MobileAds.initialize(this, new AdsInitListener(4));
		displayMetrics=this.getResources().getDisplayMetrics();
		// retrieving screen size
		screenSize=(this.getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK);
		// retrieving the getSharedPreferences from the interface to retrieve the
		// 'sounds' data
		soundPrefs=getSharedPreferences("sets_for_Sound_Music",0);
		statsPrefs=getSharedPreferences("sets_for_Game_Stats_Questions", Context.MODE_PRIVATE);
		scorePrefs=getSharedPreferences("sets_for_Score_questions", Context.MODE_PRIVATE);
		// Every pixel size in loadQuestion is derived from these two values.
		screenHeight = displayMetrics.heightPixels;
		screenWidth=displayMetrics.widthPixels;
		// Must come before every findViewById below.
		setContentView(R.layout.questions_level);
		if (soundPrefs.contains("sounds"))
			soundSetting=soundPrefs.getInt("sounds",defaultValue);
		// Only with sound on does this create the ambient player that onBackPressed plays when the
		// leave dialog opens.
		if(soundSetting==0 && ambientSound==null)
			ambientSound= MediaPlayer.create(this,R.raw.vin2);
		LinearLayout gameLayout=findViewById(R.id.GAME_LAYOUT);
		gameLayout.setBackgroundResource(R.drawable.background);
		questionText=findViewById(R.id.quesText);
		questionImage=findViewById(R.id.quesImage);
		answersTable=findViewById(R.id.answers);
		questionCounter=findViewById(R.id.labelForScore);
		// Colour, shadow, typeface and background are set once here; loadQuestion only changes the
		// size for each question.
		questionText.setShadowLayer(3, 1, 1, Color.parseColor("#000000"));
		questionText.setTypeface(null, Typeface.BOLD);
		questionText.setTextColor(Color.parseColor("white"));
		questionText.setGravity(View.TEXT_ALIGNMENT_CENTER);
		questionText.setGravity(Gravity.CENTER);
		questionText.setBackgroundResource(R.drawable.questog);
		infoLayout=findViewById(R.id.loadMsgLyt);
		infoText=findViewById(R.id.loadMsg);
		infoLayout.setBackgroundResource(R.drawable.background);
		infoText.setGravity(Gravity.CENTER);
		infoLayout.setGravity(Gravity.CENTER);
		infoText.setTextColor(Color.parseColor("#ffffff"));
		infoText.setShadowLayer(3, 1, 1, Color.parseColor("green"));
		infoText.setTypeface(null,Typeface.BOLD);
		infoText.setBackgroundResource(R.drawable.score_back);
		// Called last, once every view and preference it reads is ready.
		loadQuestion();
	}
	@Override
	public void onPause() {
		super.onPause();
		/* saves the question index b4 the activity gets destroyed, in order to resume
		from the same point, once the activity resumes unlike the normal behaviour
		where it starts from beginning */
		if (statsPrefs.contains("questions_order"))
			questionIndex = statsPrefs.getInt("questions_order", defaultValue);
		// When a stored position exists, it has already replaced the field above, so this write
		// leaves it unchanged; the field is only saved when the key is missing.
		prefsEditor = statsPrefs.edit();
		prefsEditor.putInt("questions_order", questionIndex);
		prefsEditor.apply();
		// mute the main menu music while paused, unless skipped once
		if(skipMusicResume==0) {
			if (MainMenu.music!=null && MainMenu.music.isPlaying()){
				MainMenu.music.setVolume(0,0);
			}
		}else{
			skipMusicResume=0;
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		// Only music that is still playing is restored, to full volume on both channels.
		if (MainMenu.music!=null &&  MainMenu.music.isPlaying()){
			MainMenu.music.setVolume(1,1);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the players this screen still holds.
		ambientSound = MainMenu.releasePlayer(ambientSound);
		// correctSound and wrongSound are created only when a question is shown with sound on, so
		// releasePlayer can get null here.
		correctSound = MainMenu.releasePlayer(correctSound);
		wrongSound = MainMenu.releasePlayer(wrongSound);
	}
}
