/*
 * Shows a guest a three-column grid of fixed information pages; tapping a tile opens
 * AboutUsActivity with that page's title and web address. The page list lives in two parallel
 * static arrays, TITLES and LINKS, indexed by adapter position. The grid therefore has exactly
 * TITLES.length tiles, and each tile pairs the title and link found at the same index.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.service.utility.GridViewItemColumnsDivider;
import com.talrera.app.service.utility.ProjectUtility;

/**
 * The guest's home: a grid of the school's information pages, each opening in AboutUsActivity.
 */
public class GuestDashboardActivity extends BaseAppCompatActivity {

    /**
     * String resource ids for the tile labels; their order sets the order of the tiles and must
     * match LINKS entry for entry.
     */
    private static final int[] TITLES = {R.string.str_hymn, R.string.str_mission_vision, R.string.str_chart,
            R.string.str_executive_board, R.string.str_board_trustees, R.string.str_executive_committee,
            R.string.str_administrative_staff, R.string.str_faculty_staff, R.string.str_pre_school,
            R.string.str_elementary, R.string.str_middle_school, R.string.str_high_school, R.string.str_admission,
            R.string.str_contact_us};
    /**
     * Addresses opened by each tile, read with the same index as TITLES, so this array must be at
     * least as long as TITLES or binding the last tiles throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] LINKS = {WebUrls.AMA_HYMN_LINK, WebUrls.MISSION_VISION_LINK, WebUrls.CHART_LINK,
            WebUrls.EXECUTIVE_BOARD_LINK, WebUrls.BOARD_TRUSTEES_LINK, WebUrls.EXECUTIVE_COMMITTEE_LINK,
            WebUrls.ADMINISTRATIVE_STAFF_LINK, WebUrls.FACULTY_STAFF_LINK, WebUrls.PRE_SCHOOL_LINK,
            WebUrls.ELEMENTARY_LINK, WebUrls.MIDDLE_SCHOOL_LINK, WebUrls.HIGH_SCHOOL_LINK, WebUrls.ADMISSION_LINK,
            WebUrls.CONTACT_US_LINK};

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guest_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bound fields are read right after super.onCreate, so they must already be filled by
        // the time it returns.
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.str_dashboard));

        mRecyclerView.setHasFixedSize(true);
        // Three columns; with the 14 current pages that makes four full rows and a last row of two
        // tiles.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The divider gets a gap computed by ProjectUtility.dpToPx from 5, plus the same column
        // count of 3 used by the layout manager.
        mRecyclerView.addItemDecoration(new GridViewItemColumnsDivider(ProjectUtility.dpToPx(5, this), 3));
        mRecyclerView.setAdapter(new PageAdapter());
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            // Both values are copied into finals so the click listener created below captures this
            // position's page instead of reading the arrays later.
            final int title = TITLES[position];
            final String link = LINKS[position];
            holder.menuIV.setImageResource(R.drawable.ic_tile_guest_page);
            holder.menuTV.setText(title);
            // The tile layout's count badge has no use for guest pages; GONE hides it and also
            // frees its space.
            holder.countTV.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GuestDashboardActivity.this, AboutUsActivity.class);
                    // AboutUsActivity receives the resolved title string rather than the resource
                    // id, under the keys Title and Link.
                    intent.putExtra("Title", getString(title));
                    intent.putExtra("Link", link);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The tile count comes from TITLES alone, which is why LINKS must cover every index of
            // it.
            return TITLES.length;
        }
    }

    /**
     * Looks up a tile's icon, label and count views once per created row, so binding a recycled
     * row skips findViewById.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        final ImageView menuIV;
        final TextView menuTV;
        final TextView countTV;

        PageHolder(View view) {
            super(view);
            menuIV = view.findViewById(R.id.menuIV);
            menuTV = view.findViewById(R.id.menuTV);
            countTV = view.findViewById(R.id.countTV);
        }
    }
}
