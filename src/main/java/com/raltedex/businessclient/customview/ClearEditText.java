/*
 * Text field that shows a clear icon in its right compound slot while it holds text and empties
 * itself when a touch is released over that icon. The icon follows each text change, and the touch
 * test reads the same slot.
 */
package com.raltedex.businessclient.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.raltedex.businessclient.activity.R;

/**
 * 带清除图标的输入框:有文字时显示图标,点击图标清空
 */
public class ClearEditText extends EditText {

	private Drawable mClearDrawable = null;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClearDrawable = getResources().getDrawable(R.drawable.icon_clear, null);
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		// Left, top and bottom drawables are kept; only the right slot, index 2, changes.
		setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Covers calls made before the constructor assigns the drawable, such as text set during
		// the superclass constructor.
		if (mClearDrawable != null) {
			setClearIconVisible(text.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release hits the icon only while it is shown and x lies in the right padding; with
		// width 300 and right padding 40, x must exceed 260.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			// Emptying the text runs onTextChanged, which hides the icon again.
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
