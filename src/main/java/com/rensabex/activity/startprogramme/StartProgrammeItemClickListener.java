/*
 * Click listener reused by several unrelated list screens, holding two untyped references, a
 * position and a mode. On click it casts the references back to the types the chosen handler
 * expects and calls that static handler with the clicked view. The mode decides both the handler
 * and what first and second mean, so the constructor call and the mode must agree.
 */
package com.rensabex.activity.startprogramme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.custom_calendar.CalendarPicker;
import com.rensabex.fragments.achievements.programmes.ProgrammesAdapter;
import com.rensabex.fragments.achievements.units.UnitsAdapter;
import com.rensabex.fragments.logbook.adapter.AdapterSubLogBookList;
import com.rensabex.fragments.performance_management.adapter.PerformRoleDataAdapter;
import com.rensabex.fragments.task.MyTask.Adapter.MediaEditListViewAdapter;
import com.rensabex.model.Logbook.Response.LogBookListResponse;
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse;
import com.rensabex.model.viewsummary.ViewSummaryModel;

public final class StartProgrammeItemClickListener implements View.OnClickListener {

    /**
     * In every mode, first is the owning adapter or calendar picker. second is a view holder, a
     * row's data item or a TextView, depending on mode.
     */
    public final Object first;
    public final int position;
    public final Object second;
    public final int mode;

    /**
     * Suited to modes 1, 2 and 4, where the switch expects second to be a view holder.
     */
    public StartProgrammeItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.first = adapter;
        this.second = holder;
        this.position = position;
    }

    /**
     * General form for modes whose second reference is a data item or a TextView, namely 0, 3, 5
     * and any unmatched value.
     */
    public StartProgrammeItemClickListener(Object first, int position, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Casts happen only inside the selected branch. A mismatched reference therefore fails
        // with ClassCastException on the click itself, not at construction.
        switch (mode) {
            case 0:
                ViewStartProgramingAdapter.onSummaryItemClick((ViewStartProgramingAdapter) first, position, (ViewSummaryModel) second, v);
                break;
            case 1:
                ProgrammesAdapter.handleItemClick((ProgrammesAdapter) first, (ProgrammesAdapter.MyViewHolder) second, position, v);
                break;
            case 2:
                UnitsAdapter.onItemClick((UnitsAdapter) first, (UnitsAdapter.MyViewHolder) second, position, v);
                break;
            case 3:
                AdapterSubLogBookList.forwardItemClick((AdapterSubLogBookList) first, position, (LogBookListResponse) second, v);
                break;
            case 4:
                PerformRoleDataAdapter.onItemClick((PerformRoleDataAdapter) first, (PerformRoleDataAdapter.RoleViewHolder) second, position, v);
                break;
            case 5:
                CalendarPicker.onDateClick((CalendarPicker) first, position, (TextView) second, v);
                break;
            // Mode 6 and any other unmatched value are handled as a media item click.
            default:
                MediaEditListViewAdapter.onItemClick((MediaEditListViewAdapter) first, position, (EditListViewTaskResponse.TaskMediaItems) second, v);
                break;
        }
    }
}
