/*
 * Holds the views of a messaging screen as public final fields: an emoji-capable text field, two
 * icon views, the message list and its swipe-to-refresh container. Subclasses do the view mapping
 * and pass the results in; this class declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vanniktech.emoji.EmojiEditText;

public abstract class MessagesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final EmojiEditText editText;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The local field count goes straight to the base class, and the views are stored once, after
     * the base setup.
     */
    protected MessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmojiEditText editText, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
        RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
