/*
 * Binds a list of AutoVirusBean entries to rows that show a 12-hour clock time, a section label,
 * an on/off switch and, for switched-on entries, the time left until that clock time next comes
 * round. onBindViewHolder reads each bean's hour, minute and switch state. For an enabled entry it
 * calls getCountdown, which uses getPreSetTimeStamp to turn today's date plus the entry's hour and
 * minute into epoch milliseconds, and countTimer then formats the gap. Switch changes are not
 * written back to the beans here; they are reported by position to the OnStateChangeListener given
 * to the constructor.
 */
package com.solroto.clean.ui.autov.adapter;

import app.util.StringDecoder;
import ads.core.StringAppender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model3.NetworkPermissionChecker;

import app.callback3.OnStateChangeListener;

public final class AutoVirusAdapter extends RecyclerView.Adapter<AutoVirusAdapter.InnerHolder> {
    /**
     * Held by reference, not copied; binding and getItemCount read it live, so the adapter must be
     * notified after the caller changes the list.
     */
    private final List<AutoVirusBean> data;
    private final Context context;
    private final OnStateChangeListener click;

    public AutoVirusAdapter(List<AutoVirusBean> data, Context context, OnStateChangeListener click) {
        super();
        this.data = data;
        this.context = context;
        this.click = click;
    }
    // Splits the time left within one day into hours, minutes and seconds.
    @SuppressLint("")
    private final void countTimer(long time, TextView view) {
        // Each term first strips whole days: with time 3,723,000 ms the day remainder is
        // 3,723,000, giving hour 1, then minute (3,723,000 - 3,600,000) / 60,000 = 2, then second
        // 3.
        long hour = (time - (time / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (time - (time / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = (time - (time / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
        view.setVisibility(View.VISIBLE);
        // The hour > 0 and minute > 0 branches build the same hour, minute, second string, so a
        // zero hour still appears while minutes remain; under one minute only the seconds are
        // shown.
        String text = hour > 0 ? (hour + StringDecoder.decode("") + minute + StringDecoder.decode("") + second + "") : (minute > 0 ? (hour + StringDecoder.decode("") + minute + StringDecoder.decode("") + second + "") : (second+""));
        view.setText(text);
  }
    private final long getCountdown(int hour, int minute) {
        long hourMs = getPreSetTimeStamp(hour, minute);
        long current_ms = System.currentTimeMillis();
        // When the preset time equals now this test is false, so a full 24 hours is returned
        // rather than zero.
        if (hourMs > current_ms) {
            return hourMs - current_ms;
        } else {
            // The preset time has already passed today, so count to the same time tomorrow: preset
            // 08:00 and now 09:00 gives 86,400,000 - 3,600,000 = 82,800,000 ms, or 23 hours.
            return 24 * 60 * 60 * 1000 - (current_ms - hourMs);
        }
    }
  private final long getPreSetTimeStamp(int hour, int minute) {
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH counts from zero, so one is added to get the calendar month number written
      // into the text.
      int month = calendar.get(Calendar.MONTH) + 1;
      int date = calendar.get(Calendar.DAY_OF_MONTH);
      // Joins year, month, day, hour and minute with dashes, taking the date from now, so the
      // result always refers to a time on today's date.
      String s = StringAppender.appendDecoded("", new StringBuilder().append(year).append('-').append(month).append('-').append(date).append('-').append(hour).append('-').append(minute));
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
      long time;
      try {
          // Text that does not match the pattern makes parse throw ParseException, a checked
          // exception, which rethrow passes on unchanged without a throws clause.
          time = simpleDateFormat.parse(s).getTime();
      } catch (Throwable e) {
          throw rethrow(e);
      }
      return  time;
  }
  private final int convertHour(int hour) {
      // Maps 13 to 23 onto 1 to 11; 12 and 0 are returned as they are.
      if (hour > 12) {
          return hour - 12;
      }
      return hour;
  }
    private final String getSection(int hour) {
        // Picks one of two labels, split at hour 12, with hours 0 to 11 taking the first.
        String section = hour < 12 ? StringDecoder.decode("") : StringDecoder.decode("");
        return section;
    }
    public final List<AutoVirusBean> getData() {
        return this.data;
    }

    public final Context getContext() {
        return this.context;
    }

    public final OnStateChangeListener getClick() {
        return this.click;
    }

    @Override
    public AutoVirusAdapter.InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.autov_item, parent, false);
        return new AutoVirusAdapter.InnerHolder(view);
    }
    @Override
    @SuppressLint("")
    public void onBindViewHolder(AutoVirusAdapter.InnerHolder holder, final int position) {
        // Minutes below 10 get a decoded prefix in front of the number; larger minutes are shown
        // as plain numbers.
        String minute = data.get(position).getMinute() < 10 ? StringDecoder.decode("") + data.get(position).getMinute() : String.valueOf(data.get(position).getMinute());
        // The old listener is removed before setChecked so a recycled row does not report the
        // previous row's position along with the new bean's state.
        holder.getItemSwitch().setOnCheckedChangeListener(null);
        holder.getItemTime().setText(convertHour(data.get(position).getHour()) + ":" + minute);
        holder.getItemSection().setText(getSection(data.get(position).getHour()));
        // Hidden by default so a recycled row never keeps a countdown left over from an enabled
        // entry; countTimer makes it visible again.
        holder.getItemCountdown().setVisibility(View.GONE);
        holder.getItemSwitch().setChecked(data.get(position).getSwitch());
        // The result of NetworkPermissionChecker.hasPermission decides whether taps can toggle the
        // switch.
        holder.getItemSwitch().setClickable(NetworkPermissionChecker.hasPermission(context));
        holder.getItemSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
           // The position captured at bind time is sent together with the new checked state.
           getClick().onStateChanged(position, isChecked);
        });
        if (data.get(position).getSwitch()) {
            // The countdown text is computed once here, so it stays as it is until the row is
            // bound again.
            countTimer(this.getCountdown(data.get(position).getHour(), data.get(position).getMinute()), holder.getItemCountdown());
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(e) so the compiler sees the calling method end there; no
        // value is ever returned.
        throw (T) thrown;
    }

    /**
     * Looks up the four row views once in the constructor; the setters only swap the stored
     * references and do not change the row layout.
     */
    public static final class InnerHolder extends RecyclerView.ViewHolder {
       private TextView itemTime;
       private TextView itemSection;
       private TextView itemCountdown;
       private Switch itemSwitch;
        public final TextView getItemTime() {
            return itemTime;
        }

        public final TextView getItemSection() {
            return itemSection;
        }

        public final TextView getItemCountdown() {
            return itemCountdown;
        }


        public final Switch getItemSwitch() {
            return itemSwitch;
        }

        public InnerHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.item_time);
            this.itemTime = (TextView)found;
            found = itemView.findViewById(R.id.item_section);
            this.itemSection = (TextView)found;
            found = itemView.findViewById(R.id.item_countdown);
            this.itemCountdown = (TextView)found;
            found = itemView.findViewById(R.id.item_switch);
            this.itemSwitch = (Switch)found;
        }

        public final void setItemTime(TextView itemTime) {
            this.itemTime = itemTime;
        }
        public final void setItemSection(TextView itemSection) {
            this.itemSection = itemSection;
        }
        public final void setItemCountdown(TextView itemCountdown) {
            this.itemCountdown = itemCountdown;
        }
        public final void setItemSwitch(Switch itemSwitch) {
            this.itemSwitch = itemSwitch;
        }
    }
}
