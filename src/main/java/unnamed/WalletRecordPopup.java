/*
 * Shows a popup with three rows, all, income and pay, that report tab index 0, 1 or 2 to the
 * registered listener and then close the popup.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.garmevo.im.readpack.R;

public class WalletRecordPopup extends BasePopupWindow {
	/**
	 * Field initializers run after the superclass constructor returns, so these lookups see
	 * contentView as that constructor left it, and they are ready when the constructor body below
	 * attaches listeners.
	 */
	public LinearLayout allLayout = (LinearLayout) contentView.findViewById(R.id.ll_all);
	public LinearLayout incomeLayout = (LinearLayout) contentView.findViewById(R.id.ll_income);
	public LinearLayout payLayout = (LinearLayout) contentView.findViewById(R.id.ll_pay);

	@Override
	public int getLayoutId() {
		return R.layout.pop_record_wallet;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// After showing, the host window's alpha is reset to fully opaque.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1.0f;
		activity.getWindow().setAttributes(lp);
	}

	public void setListener(RecordTabListener listener) {
		this.listener = listener;
	}

	public WalletRecordPopup(Activity activity) {
		super(activity, 4);

		allLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener, a click only dismisses the popup.
				if (listener != null) {
					listener.onTabSelected(0);
				}
				dismiss();
			}
		});

		incomeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTabSelected(1);
				}
				dismiss();
			}
		});

		payLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTabSelected(2);
				}
				dismiss();
			}
		});
	}

	public RecordTabListener listener;

	public interface RecordTabListener {
		void onTabSelected(int position);
	}
}
