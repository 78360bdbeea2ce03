/*
 * Shows a list of events fetched from the server. onCreate sets up the toolbar and a RecyclerView
 * backed by an EventsAdapter, then posts a get_events request. The reply string comes back through
 * a ServiceResponse callback to parseEventListFromServer. That method refills eventList and hands
 * it to the adapter, or shows the error layout when the reply's status is not "true".
 */
package com.talrera.app.views.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.EventsAdapter;
import com.talrera.app.viewsmodel.EventsModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.error_layout)
    RelativeLayout mErrorLayout;

    @BindView(R.id.error_image)
    ImageView mErrorImage;

    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    /**
     * Created in the constructor, so it is never null when a reply is parsed. Each parse clears it
     * before refilling it.
     */
    private List<EventsModel.EventsModelData> eventList;
    private EventsAdapter eventsAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_event;
    }

    public EventActivity() {
        eventList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolBar();
        // The adapter must exist before the request starts, because the reply handler calls
        // eventsAdapter.setArrayList.
        setUpAdapter();
        getEventListFromServer();
    }

    private void setUpToolBar() {
        // The toolbar is looked up inside the bound app bar, so mAppBarLayout must already be
        // bound when onCreate reaches here.
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_events);
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        eventsAdapter = new EventsAdapter(this);
        mRecyclerView.setAdapter(eventsAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setUpToolBar arrives as android.R.id.home. It acts like Back
            // and returns true to mark the item handled.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    void getEventListFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is only the action name, e.g. {"action":"get_events"}.
            jsonObject.put("action", "get_events");

            logConfig.printP("EventListFromServer"," jsonObject: "+jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                  @Override
                  public void requestResponse(String result) {
                      logConfig.printP("EventListFromServer response: ",result);
                      parseEventListFromServer(result);
                  }
              });
            networkManager.callPost();
        } catch (Exception err) {
            // Any exception while building or sending the request is only printed, and the screen
            // stays as it was.
            err.printStackTrace();
        }
    }

    void parseEventListFromServer(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();

            // The reply text is parsed to a JSONObject first. Text that is not a JSON object fails
            // here with JSONException, before Gson maps it onto EventsModel.
            EventsModel mEventsModel = gson.fromJson(jsonObject.toString(), EventsModel.class);

            String status = mEventsModel.getStatus();

            // Cleared before the status check, so a failed reply gives the adapter an empty list
            // rather than old events. A missing status or data field throws NullPointerException,
            // which is caught below, and setArrayList is then skipped.
            eventList.clear();
            if (status.equals("true")) {
                eventList.addAll(mEventsModel.getData());
            } else {
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }

            eventsAdapter.setArrayList(eventList);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
