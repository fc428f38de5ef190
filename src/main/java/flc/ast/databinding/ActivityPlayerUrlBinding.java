/*
 * Abstract binding parent for a URL entry screen that holds final references to an input field and
 * two image buttons, set once in the constructor from views a subclass supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayerUrlBinding extends ViewDataBinding {
    public final ImageView clearButton;
    public final ImageView confirmButton;
    public final EditText urlInput;
    /**
     * Parameters come in the order urlInput, clearButton, confirmButton, unlike the field
     * declarations; both buttons are ImageViews, so a caller that swaps them still compiles but
     * crosses the fields.
     */
    public ActivityPlayerUrlBinding(DataBindingComponent bindingComponent, View root
        , EditText urlInput, ImageView clearButton, ImageView confirmButton
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.urlInput = urlInput;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
    }
}
