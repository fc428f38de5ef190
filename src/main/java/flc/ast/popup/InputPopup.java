/*
 * Bottom popup for entering text, titled either for weather or for general input. Callers set
 * isWeatherInput and the listener before showing it. onCreate binds the layout, picks the title
 * from the flag and wires the confirm button to an InputConfirmListener that receives this popup
 * and its binding.
 */
package flc.ast.popup;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;
import flc.ast.databinding.PopupInputStyleBinding;

import listeners.InputConfirmListener;
import listeners.InputListener;

public class InputPopup extends BottomPopupView {

    /**
     * Read only in onCreate, so it has to be set before the popup is shown or the general title is
     * used.
     */
    public boolean isWeatherInput;

    public InputListener listener;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public InputPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_input_style;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupInputStyleBinding popupInputStyleBinding = DataBindingUtil.bind(getPopupImplView());

        popupInputStyleBinding.tvTitle.setText(isWeatherInput ? getContext().getString(R.string.input_tip2) : getContext().getString(R.string.input_tip));

        // The listener gets the binding so it can read the entered text when confirm is tapped.
        popupInputStyleBinding.tvConfirm.setOnClickListener(new InputConfirmListener(this, popupInputStyleBinding));
    }
}
