/*
 * A vertical LinearLayout that inflates a control layout, puts a second layout inside that
 * layout's content container, and exposes setters for a title text and a message text.
 */
package hd.camera.shooting.snapshot.video.photo.dslrhdcamera;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageView extends LinearLayout {

    private TextView title;
    private TextView message;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // The content container is looked up only after this inflate has added the control layout
        // as a child.
        inflate(context, R.layout.control_view, this);
        ViewGroup content = findViewById(R.id.content);
        inflate(context, R.layout.spinner_text, content);
        title = findViewById(R.id.title);
        // The cast assumes the first child of the content container, which the inflate above
        // added, is a TextView.
        message = (TextView) content.getChildAt(0);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

}
