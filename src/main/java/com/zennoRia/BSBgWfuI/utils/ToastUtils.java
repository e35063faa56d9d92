/*
 * Shows toasts with a custom layout. Each text overload ends in the four-argument showToast, which
 * inflates R.layout.toast_layout, sets the message on its toast_name TextView and uses a vertical
 * offset of 150 pixels. The five-argument version takes the offset from the caller. Resource-id
 * overloads resolve the string through the context and use the bottom, String overloads of
 * showToast and showLongToast default to the centre, and showToastMsg uses the bottom.
 */
package com.zennoRia.BSBgWfuI.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennoRia.BSBgWfuI.R;

/**
 * 自定义Toast
 *
 */
public class ToastUtils {

	public static void showToast(Context ctx, int msgRId) {
		showToast(ctx, Toast.LENGTH_SHORT, msgRId);
	}

	public static void showToast(Context ctx, String msg) {
		showToast(ctx, Toast.LENGTH_SHORT, msg, Gravity.CENTER);
	}

	public static void showLongToast(Context ctx, int msgRId) {
		showToast(ctx, Toast.LENGTH_LONG, msgRId);
	}

	public static void showLongToast(Context ctx, String msg) {
		showToast(ctx, Toast.LENGTH_LONG, msg, Gravity.CENTER);
	}

	public static void showLongToast(Context ctx, String msg, int gravity) {
		showToast(ctx, Toast.LENGTH_LONG, msg, gravity);
	}

	public static void showToast(Context ctx, int length, int msgRId) {
		showToast(ctx, length, ctx.getString(msgRId), Gravity.BOTTOM);
	}

	public static void showToastMsg(Context ctx, int length, String msg) {
		showToast(ctx, length, msg, Gravity.BOTTOM);
	}

	/**
	 * Shows an empty short toast in the centre and sets the drawable as the background of its
	 * default view, but only when that view exists. The toast is returned so the caller can cancel
	 * it.
	 */
	public static Toast showToastImage(Context context, int drawRes) {
		Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		View v = toast.getView();
		if (v != null) {
			v.setBackgroundResource(drawRes);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	public static void showToast(Context ctx, int length, String msg, int gravity, int yOffset) {
		Toast toast = Toast.makeText(ctx, msg, length);
		// The inflated view replaces the toast's default one, so the text passed to makeText is
		// not what appears; textView carries the message instead.
		View toastView = RelativeLayout.inflate(ctx, R.layout.toast_layout, null);
		TextView textView = toastView.findViewById(R.id.toast_name);
		toast.setView(toastView);
		textView.setText(msg);
		toast.setGravity(gravity, 0, yOffset);
		toast.show();

	}

	public static void showToast(Context ctx, int length, String msg, int gravity) {
		Toast toast = Toast.makeText(ctx, msg, length);
		View toastView = RelativeLayout.inflate(ctx, R.layout.toast_layout, null);
		TextView textView = toastView.findViewById(R.id.toast_name);
		toast.setView(toastView);
		textView.setText(msg);
		toast.setGravity(gravity, 0, 150);
		toast.show();

	}
}
