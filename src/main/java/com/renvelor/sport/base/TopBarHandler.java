/*
 * Drives the title bar in an Activity's layout. It looks up the left button, both right buttons
 * and the middle and left titles by resource ID, and gives the first two buttons default
 * backgrounds. Its setters show a control and change its background, text, width and click
 * listener. The Context is held weakly and cast to Activity for view lookups and the back action,
 * so it must be an Activity. Init or reInit has to run after the layout is set and before the
 * button and title setters, which use the fields without null checks. Most setters are overload
 * chains that pass 0 or null for omitted arguments into one full form.
 */
package com.renvelor.sport.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelor.sport.R;
import com.renvelor.sport.util.ScreenUtility;

import java.lang.ref.WeakReference;

public class TopBarHandler implements OnClickListener{

	/**
	 * Resource IDs of the bar's buttons; onClick compares the clicked view's ID against
	 * TOP_MENU_LEFT.
	 */
	public static final int TOP_MENU_LEFT = R.id.btn_topmenu_left;
	public static final int TOP_MENU_RIGHT = R.id.btn_topmenu_right;
	public static final int TOP_MENU_RIGHT2 = R.id.btn_topmenu_right2;
	public static final int TOP_MENU_WORD_WIDTH = 17;
	
	/**
	 * Weak, so this handler does not keep the Activity alive by itself; get() returns null once
	 * the Activity has been collected.
	 */
	private WeakReference<Context> weakContext = null;
	
	/**
	 * 背景色处理
	 */
	private BackgroundHelper _bgHelper = null;
	
	private Button _leftButton = null;
	private Button _rightButton = null;
	private Button _rightButton2 = null;
	private TextView _midText = null;
	private TextView _leftText = null;
	
	private FrameLayout _leftLayout = null;
	private ImageView _leftwifistatus = null;
	private ImageView _leftwifilevel = null;

	/**
	 * Set by both Init and reInit, but only Init checks it.
	 */
	private boolean beInited = false;

	
	/**
	 * The helper is built from weakContext.get() while the caller still holds context strongly, so
	 * it receives the same object that was passed in.
	 */
	public TopBarHandler(Context context) {
		weakContext = new WeakReference<Context>(context);
		_bgHelper = new BackgroundHelper(weakContext.get());
	}
	
	/**
	 * Runs once: later calls return at once because beInited is already true, even if the first
	 * call found no views. findViewById returns null for IDs missing from the current layout, and
	 * the two null checks below keep such a layout from failing here.
	 */
	public void Init(){
		if(beInited) return;
		beInited = true;
		_leftButton = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_LEFT);
		_rightButton = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_RIGHT);
		_midText = (TextView)((Activity)weakContext.get()).findViewById(R.id.txt_topmenu_mid);
		_leftText = (TextView)((Activity)weakContext.get()).findViewById(R.id.txt_left);
		_rightButton2 = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_RIGHT2);
	
		if(_leftButton != null){
			// The left button gets the two default drawables and this object as its listener, so
			// pressing it finishes the Activity until setLeftButton replaces the listener.
			_leftButton.setBackgroundDrawable(_bgHelper.setbg(R.drawable.topnav_backbg_2x,R.drawable.topnav_backbg_2t));
			_leftButton.setOnClickListener(this);
		}
		if(_rightButton != null){
			// The right button starts invisible; setRightButton makes it visible again.
			_rightButton.setVisibility(Button.INVISIBLE);
			_rightButton.setBackgroundDrawable(_bgHelper.setbg(R.drawable.topnav_button_2x));
		}
	}
	
	/**
	 * Repeats Init's lookups without checking beInited, so the views are found again in the
	 * Activity's current layout. It gives the left button topnav_backbg_hover_2x as its second
	 * drawable, where Init uses topnav_backbg_2t.
	 */
	public void reInit()
	{	
		beInited = true;
		_leftButton = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_LEFT);
		_rightButton = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_RIGHT);
		_midText = (TextView)((Activity)weakContext.get()).findViewById(R.id.txt_topmenu_mid);
		_leftText = (TextView)((Activity)weakContext.get()).findViewById(R.id.txt_left);
		_rightButton2 = (Button)((Activity)weakContext.get()).findViewById(TOP_MENU_RIGHT2);
		if(_leftButton != null){
			_leftButton.setBackgroundDrawable(_bgHelper.setbg(R.drawable.topnav_backbg_2x,R.drawable.topnav_backbg_hover_2x));
			_leftButton.setOnClickListener(this);
		}
		if(_rightButton != null){
			_rightButton.setVisibility(Button.INVISIBLE);
			_rightButton.setBackgroundDrawable(_bgHelper.setbg(R.drawable.topnav_button_2x));
		}
	}

	
	/*
	 * 设置按钮
	 */
	public Button setLeftButtonHidden(){
		// GONE takes the button out of the layout, unlike setRighttButtonHidden, which uses
		// INVISIBLE. The button is returned, or null if Init found none.
		if(_leftButton != null){
			_leftButton.setVisibility(Button.GONE);
		}
		return _leftButton;
	}
	
	public FrameLayout setLeftLayoutHidden(){
		if(_leftLayout != null){
			_leftLayout.setVisibility(FrameLayout.INVISIBLE);
		}
		return _leftLayout;
	}
	
	public FrameLayout setLeftLayoutVisible(){
		if(_leftLayout != null){
			_leftLayout.setVisibility(FrameLayout.VISIBLE);
		}
		return _leftLayout;
	}
	/**
	 * 设置左按钮的文字，使用默认的背景
	 * @param title
	 * @param onClickListener
	 * @return
	 */
	public Button setLeftButton(String title, OnClickListener onClickListener){
		// Drawable 0 keeps the current background, so only the text and listener change.
		return this.setLeftButton(0,title,onClickListener);
	}
	
	public Button setLeftButton(int drawable,String title, OnClickListener onClickListener)
	{	
		return setLeftButton(drawable, 0, title, onClickListener);
	}
	public Button setLeftButton(int drawable, int drawablet, String title, OnClickListener onClickListener)
	{
		// Needs _leftButton from Init or reInit; if the field is null, this line throws a
		// NullPointerException.
		_leftButton.setVisibility(Button.VISIBLE);
		if(drawable != 0){
			// With a second drawable, both go to the background helper; with only the first, the
			// single-argument helper is used; a drawable of 0 skips both.
			if(drawablet != 0)
				_leftButton.setBackgroundDrawable(_bgHelper.setbg(drawable,drawablet));
			else
				_leftButton.setBackgroundDrawable(_bgHelper.setbg(drawable));
		}
		// A null title keeps the existing text, so calls without text don't clear it.
		if(title != null){
			_leftButton.setText(title);
		}
		// Replaces this handler's default finish-on-click. Passing null leaves the button with no
		// click listener.
		_leftButton.setOnClickListener(onClickListener);
		return _leftButton;
	}
	
	public Button setLeftButton(int drawable,String title, OnClickListener onClickListener,int wordcount)
	{
		return setLeftButton(drawable, 0, title, onClickListener, wordcount);
	}
	
	public Button setLeftButton(int drawable, int drawablet, String title, OnClickListener onClickListener,int wordcount)
	{
		_leftButton.setVisibility(Button.VISIBLE);
		if(drawable != 0){
			if(drawablet != 0)
				_leftButton.setBackgroundDrawable(_bgHelper.setbg(drawable,drawablet));
			else
				_leftButton.setBackgroundDrawable(_bgHelper.setbg(drawable));
		}
		if(title != null){
			_leftButton.setText(title);
		}
		// A nonzero wordcount sets the width to wordcount + 10 dp, converted by
		// ScreenUtility.dip2px; for example, wordcount 40 asks dip2px for 50. Zero keeps the
		// layout's width.
		if(wordcount != 0){
			ViewGroup.LayoutParams param = _leftButton.getLayoutParams();
			param.width = ScreenUtility.dip2px(weakContext.get(), wordcount+10);
			_leftButton.setLayoutParams(param);
		}
		_leftButton.setOnClickListener(onClickListener);
		return _leftButton;
	}
	
	/**
	 * 设置无线的 wifi status
	 * @param onClickListener
	 * @return
	 */
	public ImageView setLeftImageWifiStatus(OnClickListener onClickListener)
	{	
		// Each overload passes 0 for omitted drawable, drawablet and wordcount, and all end in the
		// four-argument form.
		return  this.setLeftImageWifiStatus(0, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiStatus(OnClickListener onClickListener,int wordcount)
	{	
		return  this.setLeftImageWifiStatus(0, onClickListener, wordcount);
	}
	
	public ImageView setLeftImageWifiStatus(int drawable, OnClickListener onClickListener)
	{	
	
		return  this.setLeftImageWifiStatus(drawable, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiStatus(int drawable,int drawablet, OnClickListener onClickListener)
	{	
		return this.setLeftImageWifiStatus(drawable, drawablet, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiStatus(int drawable, OnClickListener onClickListener,int wordcount)
	{	
		return this.setLeftImageWifiStatus(drawable, 0, onClickListener,wordcount);
	}
	
	public ImageView setLeftImageWifiStatus(int drawable,int drawablet, OnClickListener onClickListener,int wordcount)
	{	
		
		// Acts only when the image view field is set; either way, the field itself is returned.
		if(_leftwifistatus != null){
			_leftwifistatus.setVisibility(ImageView.VISIBLE);
			if(drawable != 0){
				_leftwifistatus.setImageResource(drawable);
			}
			_leftwifistatus.setOnClickListener(onClickListener);
		}
	
		return _leftwifistatus;
	}
	
	/**
	 * 设置无线的 wifi level
	 * @param onClickListener
	 * @return
	 */
	public ImageView setLeftImageWifiLevel(OnClickListener onClickListener)
	{	
		return  this.setLeftImageWifiLevel(0, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiLevel(OnClickListener onClickListener,int wordcount)
	{	
		return  this.setLeftImageWifiLevel(0, onClickListener, wordcount);
	}
	
	public ImageView setLeftImageWifiLevel(int drawable, OnClickListener onClickListener)
	{	
	
		return  this.setLeftImageWifiLevel(drawable, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiLevel(int drawable,int drawablet, OnClickListener onClickListener)
	{	
		return this.setLeftImageWifiLevel(drawable, drawablet, onClickListener,0);
	}
	
	public ImageView setLeftImageWifiLevel(int drawable, OnClickListener onClickListener,int wordcount)
	{	
		return this.setLeftImageWifiLevel(drawable, 0, onClickListener,wordcount);
	}
	
	public ImageView setLeftImageWifiLevel(int drawable,int drawablet, OnClickListener onClickListener,int wordcount)
	{	
		
		if(_leftwifilevel != null){
			_leftwifilevel.setVisibility(ImageView.VISIBLE);
			// A drawable of 0 keeps the current image.
			if(drawable != 0){
				_leftwifilevel.setImageResource(drawable);
			}
			_leftwifilevel.setOnClickListener(onClickListener);
		}

		return _leftwifilevel;
	}
	

	
	/**
	 * INVISIBLE keeps the button's space in the bar, unlike the GONE used for the left button.
	 */
	public void setRighttButtonHidden(){
		if(_rightButton != null){
			_rightButton.setVisibility(Button.INVISIBLE);
		}
	}
	
	public Button setRightButton(String title, OnClickListener onClickListener){
		// These overloads fill drawable, drawablet and wordcount with 0 and title with null as
		// needed; the five-argument form does the work.
		return setRightButton(0,title, onClickListener,0);
	}
	
	public Button setRightButton(String title, OnClickListener onClickListener,int wordcount){
		return setRightButton(0,title, onClickListener, wordcount);
	}
	
	public Button setRightButton(int drawable, OnClickListener onClickListener){
		return setRightButton(drawable, null, onClickListener,0);
	}
	
	public Button setRightButton(int drawable, int drawablet,OnClickListener onClickListener){
		return setRightButton(drawable, drawablet, null, onClickListener,0);
	}
	public Button setRightButton(int drawable, String title, OnClickListener onClickListener,int wordcount)
	{
		return setRightButton(drawable, 0, title, onClickListener, wordcount);
	}
	
	public Button setRightButton(int drawable, int drawablet, String title, 
			OnClickListener onClickListener,int wordcount)
	{
		// Made visible on every call because Init leaves it invisible. Like the left setters, this
		// needs Init to have found the button.
		_rightButton.setVisibility(Button.VISIBLE);
		
		if(drawable != 0){
			if(drawablet != 0)
				_rightButton.setBackgroundDrawable(_bgHelper.setbg(drawable,drawablet));
			else
				_rightButton.setBackgroundDrawable(_bgHelper.setbg(drawable));
		}
		
		// A null title keeps the current text, which is how the drawable-only overloads leave the
		// label alone.
		if(title != null) {
			_rightButton.setText(title);
		}
		if(wordcount != 0){
			ViewGroup.LayoutParams param = _rightButton.getLayoutParams();
			// Same sizing as the left button: wordcount 60 asks dip2px for 70.
			param.width = ScreenUtility.dip2px(weakContext.get(), wordcount+10);
			_rightButton.setLayoutParams(param);
		}
	
		_rightButton.setOnClickListener(onClickListener);
		return _rightButton;
	}
	
	
	public Button setRightButton2(int drawable, String title, OnClickListener onClickListener)
	{
		// Same overload chain as setRightButton, ending in the five-argument form below.
		return setRightButton2(drawable, 0, title, onClickListener, 0);
	}
	
	public Button setRightButton2(int drawable, int drawablet, String title, OnClickListener onClickListener)
	{
		return setRightButton2(drawable, drawablet, title, onClickListener, 0);
	}
	
	
	public Button setRightButton2(int drawable,int drawablet, OnClickListener onClickListener)
	{
		return setRightButton2(drawable, drawablet, null, onClickListener,0);
	}
	
	public Button setRightButton2(int drawable, String title, OnClickListener onClickListener, int wordcount)
	{
		return setRightButton2(drawable,0, title, onClickListener, wordcount);
	}
	
	public Button setRightButton2(int drawable,int drawablet, String title, OnClickListener onClickListener, int wordcount)
	{
		// Init gives _rightButton2 no default look or listener, so this setter alone decides its
		// visibility, background, text and width.
		_rightButton2.setVisibility(Button.VISIBLE);
		
		if(drawable != 0){
			if(drawablet != 0)
				_rightButton2.setBackgroundDrawable(_bgHelper.setbg(drawable,drawablet));
			else{
				_rightButton2.setVisibility(Button.VISIBLE);
				_rightButton2.setBackgroundDrawable(_bgHelper.setbg(drawable));
			}
		}
		if(title != null) {
			_rightButton2.setText(title);
		}
		if(wordcount != 0){
			ViewGroup.LayoutParams param = _rightButton2.getLayoutParams();
			param.width = ScreenUtility.dip2px(weakContext.get(), wordcount+10);
			_rightButton2.setLayoutParams(param);
		}
		_rightButton2.setOnClickListener(onClickListener);
		return _rightButton2;
	}
	
	/**
	 * Needs Init or reInit to have found txt_topmenu_mid; there is no null check here.
	 */
	public TextView setMidTitle(String title){
		_midText.setText(title);
		return _midText;
	}
	
	/**
	 * Also makes the left title visible, so it appears even where the layout starts it hidden.
	 */
	public TextView setLeftTitle(String title){
		_leftText.setText(title);
		_leftText.setVisibility(View.VISIBLE);
		return _leftText;
	}
	
	@Override
	public void onClick(View v) {
		// Only the left button's ID is handled; any other view that uses this listener does
		// nothing. weakContext.get() is cast to Activity, as in Init.
		switch(v.getId()){
		case TOP_MENU_LEFT:
			((Activity)weakContext.get()).finish();
			break;
		}
	}
	
}
