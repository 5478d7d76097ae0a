/*
 * Data-binding holder for the fragment_weahter layout. It keeps two image views, daily and hourly
 * lists, and six text views for a concrete subclass to fill. It declares setStyle but no mStyle
 * field or getter, so where a style is kept is up to the subclass. Instances come from inflate,
 * which routes through the library's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralderel.model.Style;

import pl.selvario.mylbpro.R;

public abstract class WeatherFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    public final androidx.recyclerview.widget.RecyclerView dailyRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView hourlyRecyclerView;
    public final android.widget.TextView temperatureView;
    public final android.widget.TextView humidityView;
    public final android.widget.TextView windView;
    public final android.widget.TextView summaryView;
    public final android.widget.TextView cityView;
    public final android.widget.TextView dateView;

    protected Style mStyle;

    /**
     * Ten views arrive in a fixed positional order. The daily and hourly lists share a type, as do
     * the six text views, so swapped arguments compile but bind the wrong views.
     */
    protected WeatherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatImageView avatarView
        , androidx.recyclerview.widget.RecyclerView dailyRecyclerView
        , androidx.recyclerview.widget.RecyclerView hourlyRecyclerView
        , android.widget.TextView temperatureView
        , android.widget.TextView humidityView
        , android.widget.TextView windView
        , android.widget.TextView summaryView
        , android.widget.TextView cityView
        , android.widget.TextView dateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.dailyRecyclerView = dailyRecyclerView;
        this.hourlyRecyclerView = hourlyRecyclerView;
        this.temperatureView = temperatureView;
        this.humidityView = humidityView;
        this.windView = windView;
        this.summaryView = summaryView;
        this.cityView = cityView;
        this.dateView = dateView;
    }

    public abstract void setStyle(Style Style);

    public static WeatherFragmentBinding inflate(LayoutInflater inflater) {
        // Supplies the default binding component; the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeatherFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The cast ties this method to the binding generated for fragment_weahter; a binding for
        // any other layout would fail with ClassCastException.
        return (WeatherFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weahter, null, false, component);
    }
}
