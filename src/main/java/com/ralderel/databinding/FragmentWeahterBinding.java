/*
 * Exposes ten views of the weather layout, two icons, two lists and six text views, as final
 * fields set once in the constructor. It also keeps two bindable slots, a Style and the
 * WeatherFragment itself, which concrete subclasses write and the getters read back unchanged.
 */
package com.ralderel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderel.fragments.weatherFragment.WeatherFragment;
import com.ralderel.model.Style;

/**
 * Abstract base of FragmentWeahterBindingImpl (layout fragment_weahter): the views that class finds, as public fields in
 * the order its super call passes them, and the variables style, weatherFragment it binds.
 */
public abstract class FragmentWeahterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTempMax;

  @NonNull
  public final AppCompatImageView ivTempMin;

  @NonNull
  public final RecyclerView rvWeatherDaily;

  @NonNull
  public final RecyclerView rvWeatherHourly;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvTempPerceptible;

  @Bindable
  protected Style mStyle;

  @Bindable
  protected WeatherFragment mWeatherFragment;

  /**
   * Every view argument is stored as is after the super call; two RecyclerViews and six TextViews
   * share types, so a swapped argument still compiles and silently binds the wrong view.
   */
  protected FragmentWeahterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTempMax, AppCompatImageView ivTempMin, RecyclerView rvWeatherDaily,
      RecyclerView rvWeatherHourly, TextView tvCityName, TextView tvDescription, TextView tvTemp,
      TextView tvTempMax, TextView tvTempMin, TextView tvTempPerceptible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTempMax = ivTempMax;
    this.ivTempMin = ivTempMin;
    this.rvWeatherDaily = rvWeatherDaily;
    this.rvWeatherHourly = rvWeatherHourly;
    this.tvCityName = tvCityName;
    this.tvDescription = tvDescription;
    this.tvTemp = tvTemp;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvTempPerceptible = tvTempPerceptible;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Abstract, so how the value reaches mWeatherFragment and whether the layout rebinds is up to
   * the subclass.
   */
  public abstract void setWeatherFragment(@Nullable WeatherFragment weatherFragment);

  @Nullable
  public WeatherFragment getWeatherFragment() {
    return mWeatherFragment;
  }
}
