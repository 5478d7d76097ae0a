package com.ralderel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import timeline.TimelineFragment;
import com.ralderel.model.Style;

/**
 * Abstract base of FragmentTimelineBindingImpl (layout fragment_timeline): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, timelineFragment it binds.
 */
public abstract class FragmentTimelineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTimeline;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected TimelineFragment mTimelineFragment;

  protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTimeline = rvTimeline;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public abstract void setTimelineFragment(@Nullable TimelineFragment timelineFragment);

  @Nullable
  public TimelineFragment getTimelineFragment() {
    return mTimelineFragment;
  }
}
