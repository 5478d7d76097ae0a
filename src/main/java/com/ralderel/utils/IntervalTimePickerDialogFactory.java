/*
 * Builds a time picker dialog whose minute wheel offers only multiples of a step interval. The
 * factory always returns LIntervalTimePickerDialog, which inflates its own layout and narrows the
 * TimePicker's minute NumberPicker to one slot per step, with two-digit labels. The picker then
 * holds a slot index rather than a real minute, so the constructor turns the starting minute into
 * a slot and the OK handler multiplies it back before calling the OnTimeSetListener.
 * IntervalTimePickerDialog does the same by reading internal view ids through reflection.
 */
package com.ralderel.utils;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.ralderel.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IntervalTimePickerDialogFactory {
    public static Dialog getIntervalTimePickerDialog(Context context,
                                                     TimePickerDialog.OnTimeSetListener callback, int hourOfDay, int minute,
                                                     boolean is24HourView, int startTimeInterval) {
        return new LIntervalTimePickerDialog(context, callback, hourOfDay, minute, is24HourView, startTimeInterval);
    }

    private static class IntervalTimePickerDialog extends TimePickerDialog {

        private TimePicker timePicker;
        private final OnTimeSetListener callback;
        private int interval;

        public IntervalTimePickerDialog(Context context, OnTimeSetListener callBack,
                                        int hourOfDay, int minute, boolean is24HourView, int interval) {
            // The minute is passed as a slot index, not a minute: minute 20 with interval 15 gives
            // ceil(1.33) = 2, the slot labelled "30".
            super(context, 3, callBack, hourOfDay, (int) Math.ceil((double) minute / interval), is24HourView);
            this.interval = interval;
            this.callback = callBack;
            this.setButton(TimePickerDialog.BUTTON_POSITIVE, context.getResources().getString(android.R.string.ok), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null && timePicker != null) {
                        timePicker.clearFocus();
                        // Turns the slot back into minutes, so slot 3 with interval 15 reports 45.
                        callback.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute() * interval);
                    }
                }
            });

            this.setButton(TimePickerDialog.BUTTON_NEGATIVE, context.getResources().getString(android.R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
        }

        /**
         * The empty body means the superclass onStop never runs for this dialog.
         */
        @Override
        protected void onStop() {

        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            try {
                // The internal view ids are not public, so they are looked up by reflection
                Class<?> idClass = Class.forName("com.android.internal.R$id");
                Field timePickerField = idClass.getField("timePicker");
                timePicker = (TimePicker) findViewById(timePickerField.getInt(null));

                Field field = idClass.getField("minute");
                NumberPicker minuteSpinner = (NumberPicker) timePicker.findViewById(field.getInt(null));
                minuteSpinner.setMinValue(0);
                // The interval must be nonzero; with interval 15 this gives slots 0 to 3.
                minuteSpinner.setMaxValue((60 / interval) - 1);
                List<String> displayedValues = new ArrayList<String>();
                for (int i = 0; i < 60; i += interval) {
                    displayedValues.add(String.format("%02d", i));
                }
                minuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain Dialog built from the app's own layout, so it does not rely on the platform dialog's
     * internal view ids.
     */
    private static class LIntervalTimePickerDialog extends Dialog {

        /**
         * Pads each label to two digits, so 5 is shown as "05".
         */
        private static final DecimalFormat FORMATTER = new DecimalFormat("00");
        private NumberPicker minutePicker;
        private TimePicker timePicker;
        private final TimePickerDialog.OnTimeSetListener callback;
        private int interval;

        public LIntervalTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener callBack,
                                         int hourOfDay, int minute, boolean is24HourView, int interval) {
            super(context);
            setContentView(R.layout.timepickerdialog);
            timePicker = (TimePicker) this.findViewById(R.id.timePicker);
            timePicker.setIs24HourView(is24HourView);
            timePicker.setCurrentHour(hourOfDay);
            callback = callBack;
            this.interval = interval;

            final Button positive = (Button) this.findViewById(R.id.buttonPositive);
            positive.setText(android.R.string.ok);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null && timePicker != null) {
                        timePicker.clearFocus();
                        callback.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute() * interval);
                    }
                    // This variant closes itself after reporting, whether or not a listener was
                    // given.
                    dismiss();
                }
            });
            final Button negative = (Button) this.findViewById(R.id.buttonNegative);
            negative.setText(android.R.string.cancel);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The range is narrowed first, so the slot index set on the next line is not altered
            // when the maximum shrinks.
            setMinutePicker();
            // The slot is rounded up and capped at the last slot: minute 50 with interval 15 gives
            // ceil(3.33) = 4, which is capped to 3 ("45").
            timePicker.setCurrentMinute(Math.min((int) Math.ceil((double) minute / interval), (60 / interval) - 1));

        }

        public void setMinutePicker() {
            // The number of slots: interval 15 gives 4 labels (00, 15, 30, 45). Interval 7 gives 8
            // labels, 00 through 49, because the loop stops at step * interval and so exactly
            // fills the array.
            int step = 60 / interval;
            String[] displayedValues = new String[step];
            int i = 0;
            for (int j = 0; j < step * interval; j += interval) {
                displayedValues[i] = FORMATTER.format(j);
                i++;
            }
            // The public identifier lookup finds the platform's minute spinner. If it is missing
            // or is not a NumberPicker, the wheel is left unchanged.
            View minuteSpinner = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            if (minuteSpinner != null) {
                if (minuteSpinner instanceof NumberPicker) {
                    minutePicker = (NumberPicker) minuteSpinner;
                    minutePicker.setMinValue(0);
                    minutePicker.setMaxValue(step - 1); // only minute slots we would like to be available to user
                    minutePicker.setDisplayedValues(displayedValues);
                }
            }

        }
    }
}
