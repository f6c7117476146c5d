/*
 * A radio button that keeps its own button image and paints it itself. setButtonDrawable(int)
 * turns a resource id into a Drawable and passes it to setButtonDrawable(Drawable), which stores
 * it, attaches it to this view and sets the minimum height. onDraw then draws the image centred
 * horizontally, on top of the normal drawing.
 */
package com.tormeto.classschedulecard_master.classutile.mvp.add;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {
	private Context context;
	private Drawable mButtonDrawable;
	/**
	 * Last resource id applied, with 0 meaning none, so applying the same non-zero id a second
	 * time returns early.
	 */
	private int mButtonResource;

	public MyRadioButton(Context context) {
		super(context);
		this.context = context;
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 设置按钮图片资源
	 *
	 * @param resid 图片资源ID
	 */
	@Override
	public void setButtonDrawable(int resid) {
		if (resid != 0 && resid == mButtonResource) {
			return;
		}

		mButtonResource = resid;

		Drawable d = null;
		// Id 0 yields a null drawable, which the Drawable overload ignores apart from refreshing
		// the drawable state.
		if (mButtonResource != 0) {
			d = getResources().getDrawable(mButtonResource);
		}
		setButtonDrawable(d);
	}

	@Override
	public void setButtonDrawable(Drawable drawable) {
		if (drawable != null) {
			if (mButtonDrawable != null) {
				// The previous image is detached so it no longer invalidates or schedules
				// animation frames on this view.
				mButtonDrawable.setCallback(null);
				unscheduleDrawable(mButtonDrawable);
			}
			drawable.setCallback(this);
			drawable.setState(getDrawableState());
			drawable.setVisible(getVisibility() == VISIBLE, false);
			mButtonDrawable = drawable;
			mButtonDrawable.setState(null);
			// The view is made at least as tall as the image's intrinsic height.
			setMinHeight(mButtonDrawable.getIntrinsicHeight());
		}
		refreshDrawableState();
	}

	// 绘制按钮图片并根据大小重置垂直位置
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Drawable buttonDrawable = mButtonDrawable;
		if (buttonDrawable != null) {
			int verticalGravity = (getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
			final int drawableHeight = buttonDrawable.getIntrinsicHeight();
			final int drawableWidth = buttonDrawable.getIntrinsicWidth();
			// TOP and any other vertical gravity keep the image at the top edge; with height 100
			// and image height 40, BOTTOM gives top 60 and CENTER_VERTICAL gives 30.
			int top = 0;
			switch (verticalGravity) {
				case Gravity.BOTTOM:
					top = getHeight() - drawableHeight;
					break;
				case Gravity.CENTER_VERTICAL:
					top = (getHeight() - drawableHeight) / 2;
					break;
			}
			int bottom = top + drawableHeight;
			// Always centred horizontally, whatever the gravity: width 120 and image width 40 give
			// left 40 and right 80.
			int left = (getWidth() - drawableWidth) / 2;
			int right = left + drawableWidth;
			buttonDrawable.setBounds(left, top, right, bottom);
			buttonDrawable.draw(canvas);
		}
	}
}
