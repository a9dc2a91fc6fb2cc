/*
 * Builds a popup with a title, a message and two buttons from values gathered in the nested
 * Builder, then passes button taps to one listener supplied by the caller. The Builder's setters
 * only store strings. build() hands the builder to the private constructor, which copies every
 * value and then inflates and fills the layout. Values must therefore be set before build(), and
 * later Builder changes do not reach a popup that already exists.
 */
package com.solvevex.chatmjlibrary.view.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.chatmjlibrary.R;

public class CommonPop extends PopupWindow {

	private String            title;
	private String            content;
	private String            cancel;
	private String            determine;
	private OnClickListener   onClickListener;

	private CommonPop(Builder builder) {
		title = builder.title;
		content = builder.content;
		cancel = builder.cancel;
		determine = builder.determine;
		onClickListener = builder.onClickListener;
		initView();
	}

	private void initView() {
		// Inflates against the application context from BaseApp rather than a caller's context,
		// and with no parent, so layout params on the layout file's root are not applied.
		View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.common_pop_layout, null, false);
		setContentView(view);
		TextView title_text = view.findViewById(R.id.title_text);
		// A null title or content leaves the text empty, since TextView.setText treats null as
		// empty text.
		title_text.setText(title);

		TextView content_text = view.findViewById(R.id.content_text);
		content_text.setText(content);

		Button btn = view.findViewById(R.id.determine_btn);
		btn.setText(determine);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional: with none set, taps on either button do nothing, and
				// neither handler dismisses the popup itself.
				if (onClickListener != null) {
					onClickListener.onDetermine();
				}
			}
		});
		Button btn2 = view.findViewById(R.id.cancel_btn);
		btn2.setText(cancel);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onCancel();
				}
			}
		});
	}

	public interface OnClickListener {
		void onCancel();

		void onDetermine();
	}

	public static final class Builder {
		private String          title;
		private String          content;
		private String          cancel;
		private String          determine;
		private OnClickListener onClickListener;

		public Builder() {
		}

		public CommonPop build() {
			return new CommonPop(this);
		}

		public Builder cancel(String val) {
			cancel = val;
			return this;
		}

		public Builder content(String val) {
			content = val;
			return this;
		}

		public Builder determine(String val) {
			determine = val;
			return this;
		}

		public Builder onClickListener(OnClickListener val) {
			onClickListener = val;
			return this;
		}

		public Builder title(String val) {
			title = val;
			return this;
		}
	}
}
