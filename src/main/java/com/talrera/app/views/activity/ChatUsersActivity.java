/*
 * Lists the people the signed-in user can chat with and opens a chat with one of them. A student
 * gets the list for their own stored class and section. Staff pick a class and then a section from
 * two spinners, or switch to a staff tab that skips the filters. Each load runs as a chain of
 * network callbacks: getTeacherList, parseTeachersResponse, getFriendsList, parseFriendsResponse,
 * then matchFriends, which merges existing chat data into the rows and hands them to the adapter.
 * The fields userType, classId and sectionId carry the current choice between these calls, and
 * onResume restarts the chain each time the screen returns.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.adapter.TeacherChatAdapter;
import com.talrera.app.viewsmodel.ChatUserModel;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatUsersActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.layoutFilterItem)
    RelativeLayout layoutFilterItem;
    @BindView(R.id.layout_user_type)
    LinearLayout layout_user_type;
    @BindView(R.id.studentChatTV)
    TextView studentChatTV;
    @BindView(R.id.teacherChatTV)
    TextView teacherChatTV;
    @BindView(R.id.layoutClass)
    RelativeLayout layoutClass;
    @BindView(R.id.layoutSection)
    RelativeLayout layoutSection;

    /**
     * Created once in setUpAdapter and refilled only by matchFriends, so it must exist before any
     * list load finishes.
     */
    private TeacherChatAdapter mTeacherChatAdapter;

    private Activity mActivity;

    /**
     * Rows from the get_student_class_teachers reply; cleared and rebuilt on every load, then
     * enriched in place by matchFriends.
     */
    private List<ChatUserModel> teacherList = new ArrayList<>();
    /**
     * Existing chats from the friendList reply, used only to fill chat fields into teacherList
     * rows.
     */
    private List<ChatUserModel> friendsList = new ArrayList<>();
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();
    /**
     * classId and sectionId stay "" until the student's stored values or a spinner selection fill
     * them. userType starts as the stored type and becomes "staff_to_staff" on the staff tab; it
     * is sent as user_type and decides how rows are parsed.
     */
    private String classId = "", sectionId = "", userType = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat_users;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // Copied into a field so the staff tab can change it without touching the stored type;
        // checks that call mSharedPreference.getUserType() directly still see the stored type on
        // either tab.
        userType = mSharedPreference.getUserType();

        if (mSharedPreference.getUserType().equals("staff"))
            layout_user_type.setVisibility(View.VISIBLE);
        else
            layout_user_type.setVisibility(View.GONE);

        // setUpToolBar reads userType, so it must run after the field is set.
        setUpToolBar();

        // The adapter is built before onResume starts any load, so matchFriends always has an
        // adapter to fill.
        setUpAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running this here rather than in onCreate reloads the list every time the user comes
        // back, for example from a chat, so last messages stay current.
        initViews();
    }

    /**
     * Students skip the filters and use their own class and section. Staff on the staff tab list
     * staff. Other users start the class, then section, then list chain in setSelection.
     */
    void initViews() {
        if (mSharedPreference.getUserType().equals("student")) {
            layoutFilterItem.setVisibility(View.GONE);

            classId = mSharedPreference.getStudentClassId();
            sectionId = mSharedPreference.getStudentSectionId();

            getTeacherList();
        } else if (userType.equals("staff_to_staff")) {
            // The staff tab stays chosen on return and lists staff without the filters.
            getTeacherList();
        } else {
            layoutFilterItem.setVisibility(View.VISIBLE);

            setSelection();
        }
    }

    void setUpToolBar() {

        // A student sees "Teachers", the staff tab "Staff", and any other case, including stored
        // staff on the first tab, "Students".
        String title = "";
        if (userType.equals("student"))
            title = "Teachers";
        else if (userType.equals("staff_to_staff"))
            title = "Staff";
        else
            title = "Students";


        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        // Checked against the stored type, not userType, so staff keep these colours on both tabs.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layoutClass.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSection.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    /**
     * Loads the classes and wires the spinners so that choosing a class loads its sections and
     * choosing a section loads the list. Each call re-fetches the classes and replaces both
     * listeners.
     */
    void setSelection() {
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The size guard stops a selection event on an empty class list from indexing into
                // nothing.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    // position indexes mArrayClass because the spinner's adapter in
                    // getClassResponse is built from this same list.
                    classId = mArrayClass.get(position).getClass_id();

                    getClassSectionData(classId);

                    logConfig.printP("AddResource ", "classId: " + classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();

                    logConfig.printP("AddResource ", "sectionId: " + sectionId);

                    getTeacherList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_list response: ", result);
                    getClassResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            // The value is unused, but a missing "message" key throws here, before the clear, so
            // the previous classes and spinner stay as they were.
            mainObj.getString("message");

            // Clearing before the status check means any status other than "true" leaves the class
            // spinner empty, and with it no section or list load can start.
            mArrayClass.clear();

            if (status.equals("true")) {

                JSONArray objArray = mainObj.getJSONArray("data");

                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);

                    mArrayClass.add(model);
                }
            }

            // A new adapter is set on every reply, even an empty one.
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
            classSP.setAdapter(classAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same request shape as getClassData with class_id added; the reply goes to
     * getClassSectionResponse.
     */
    void getClassSectionData(final String class_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("class_id", class_id);
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_section_list response: ", result);
                    getClassSectionResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");

            // A class with no sections gives an empty spinner, so sectionId keeps its previous
            // value and the guarded listener starts no list load.
            mArrayClassSection.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");

                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel model = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);

                    mArrayClassSection.add(model);
                }
            }

            ClassSectionAdapter classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(classSectionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ChatUsersActivity.this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mTeacherChatAdapter = new TeacherChatAdapter(ChatUsersActivity.this, new TeacherChatAdapter.AdapterCallBack() {
            @Override
            public void viewItemClick(final ChatUserModel chatUserModel) {
                // friend_userid is "" for every row from parseTeachersResponse unless matchFriends
                // copied a value from an existing chat, so an empty value means no chat link
                // exists yet.
                if (chatUserModel.getFriend_userid().length() > 0) {
                    // A row with an existing chat opens the history directly, passing the row and
                    // the current userType.
                    Intent intent = new Intent(ChatUsersActivity.this, ChatHistoryActivity.class);
                    intent.putExtra("User_Type", userType);
                    intent.putExtra("ChatUserModel", chatUserModel);
                    startActivity(intent);
                } else {
                    // Without a link the server is first asked to create one, and the chat opens
                    // from that reply.
                    callUserEnableForChat(chatUserModel);
                }
            }
        });
        mRecyclerView.setAdapter(mTeacherChatAdapter);

    }

    /**
     * Posts active_friends for model.getId(). On a "true" status it reads only the first element
     * of data, writes fr_id and the two user ids into the model and opens the chat; any other
     * status leaves the screen unchanged.
     */
    void callUserEnableForChat(final ChatUserModel model) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "active_friends");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("friend_id", model.getId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("active_friends", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("active_friends response: ", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if (status != null && status.equalsIgnoreCase("true")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            model.setFr_id(data.getJSONObject(0).getString("fr_id"));
                            // The two ids are assigned opposite ways by stored type. Example:
                            // data[0] with user_ID_one "7" and user_ID_two "12" gives a staff user
                            // friend_userid "12" and to_user_id "7"; any other user gets
                            // friend_userid "7" and to_user_id "12".
                            if (mSharedPreference.getUserType().equals("staff")) {
                                model.setFriend_userid(data.getJSONObject(0).getString("user_ID_two"));
                                model.setTo_user_id(data.getJSONObject(0).getString("user_ID_one"));
                            } else {
                                model.setFriend_userid(data.getJSONObject(0).getString("user_ID_one"));
                                model.setTo_user_id(data.getJSONObject(0).getString("user_ID_two"));
                            }

                            // This intent carries only ChatUserModel, without the User_Type extra
                            // added in setUpAdapter.
                            startActivity(new Intent(ChatUsersActivity.this, ChatHistoryActivity.class).putExtra("ChatUserModel", model));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The toolbar's Up arrow behaves exactly like Back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.studentChatTV, R.id.teacherChatTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.studentChatTV:
                // Student tab: restores the stored type for the list request, shows the filters
                // and re-runs the class, section and list chain from a fresh class list.
                userType = mSharedPreference.getUserType();
                setUpToolBar();
                layoutFilterItem.setVisibility(View.VISIBLE);
                studentChatTV.setTextColor(getResources().getColor(R.color.white_color));
                teacherChatTV.setTextColor(getResources().getColor(R.color.black_color));

                studentChatTV.setBackgroundResource(R.drawable.left_blue_check);
                teacherChatTV.setBackgroundResource(R.drawable.right_blue_uncheck);

                setSelection();
                break;
            case R.id.teacherChatTV:

                // Staff tab: the filters are hidden, but classId and sectionId keep their last
                // values and are still sent with the request.
                userType = "staff_to_staff";
                setUpToolBar();
                layoutFilterItem.setVisibility(View.GONE);
                studentChatTV.setTextColor(getResources().getColor(R.color.black_color));
                teacherChatTV.setTextColor(getResources().getColor(R.color.white_color));

                studentChatTV.setBackgroundResource(R.drawable.left_blue_uncheck);
                teacherChatTV.setBackgroundResource(R.drawable.right_blue_check);

                getTeacherList();

                break;
        }
    }

    /**
     * Posts the current userType, classId and sectionId; the reply goes to parseTeachersResponse,
     * which always continues to the friend list.
     */
    void getTeacherList() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_student_class_teachers");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("user_type", userType);
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("device_type", "Android");

            logConfig.printP("TeacherList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("TeacherList response: ", result);
                    parseTeachersResponse(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseTeachersResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            teacherList.clear();

            // Only the exact string "true" passes; otherwise teacherList stays empty and the chain
            // still continues, so the adapter ends up with no rows.
            if (status.equals("true")) {

                JSONArray data = jsonObject.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < data.length(); i++) {
                    ChatUserModel chatUserModel = gson.fromJson(data.getJSONObject(i).toString(), ChatUserModel.class);

                    // Stored staff on the first tab take the row id and name from istudentid,
                    // vfirst_name, vlast_name and vlogin_name. Example: "Ann", "Lee", "alee" gives
                    // the full name "Ann Lee (alee)". Every other userType uses istaff_id and
                    // vfull_Name.
                    if (userType.equals("staff")) {
                        chatUserModel.setId(data.getJSONObject(i).getString("istudentid"));
                        chatUserModel.setFirst_name(data.getJSONObject(i).getString("vfirst_name"));
                        chatUserModel.setLast_name(data.getJSONObject(i).getString("vlast_name"));


                        chatUserModel.setFullname(data.getJSONObject(i).getString("vfirst_name") + " " +
                                data.getJSONObject(i).getString("vlast_name") + " (" +
                                data.getJSONObject(i).getString("vlogin_name") + ")");
                    } else {
                        chatUserModel.setId(data.getJSONObject(i).getString("istaff_id"));
                        chatUserModel.setFullname(data.getJSONObject(i).getString("vfull_Name"));
                    }

                    // Blanking these makes every row start with no chat; matchFriends restores
                    // them for rows that have one, and the click handler relies on the empty
                    // friend_userid.
                    chatUserModel.setMessage("");
                    chatUserModel.setFriend_userid("");

                    // A row without an image gets "user.jpg".
                    if (chatUserModel.getImage() == null)
                        chatUserModel.setImage("user.jpg");

                    teacherList.add(chatUserModel);
                }
            }

        } catch (JSONException e) {
        } catch (Exception ex) {
        }

        // Called outside the try, so the friend load runs even if parsing failed partway;
        // teacherList then holds only the rows parsed before the error.
        getFriendsList();
    }

    void getFriendsList() {

        try {
            // The current time, formatted "yyyy-MM-dd HH:mm:ss", is sent as login_time together
            // with the push registration id.
            String crrDate = DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "friendList");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("login_time", crrDate);
            jsonObject.put("status", "1");
            jsonObject.put("device_type", "Android");
            jsonObject.put("device_token", mSharedPreference.getPushRegistrationID());

            logConfig.printP("FriendList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(ChatUsersActivity.this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("FriendList response: ", result);
                    parseFriendsResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseFriendsResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            friendsList.clear();

            // Unlike the teacher parse, this check ignores case, so "TRUE" also counts.
            if (status != null && status.equalsIgnoreCase("true")) {
                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {

                    Gson gson = new Gson();
                    ChatUserModel chatUserModel = gson.fromJson(data.get(i).toString(), ChatUserModel.class);

                    if (chatUserModel.getImage() == null)
                        chatUserModel.setImage("user.jpg");

                    friendsList.add(chatUserModel);
                }
            }

            // Inside the try, so a malformed friend reply leaves the adapter showing its previous
            // rows.
            matchFriends();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares each friend's friend_userid with each row's id and copies last_msg_date, message,
     * fr_id and friend_userid into every matching row. Example: a friend with friend_userid "12"
     * updates the row whose id is "12"; friends with no matching row are dropped. If two friends
     * match one row, the later one in friendsList wins. The cost grows with friends times rows.
     */
    void matchFriends() {

        for (int i = 0; i < friendsList.size(); i++) {
            for (int j = 0; j < teacherList.size(); j++) {
                if (friendsList.get(i).getFriend_userid().equals(teacherList.get(j).getId())) {
                    teacherList.get(j).setLast_msg_date(friendsList.get(i).getLast_msg_date());
                    teacherList.get(j).setMessage(friendsList.get(i).getMessage());
                    teacherList.get(j).setFr_id(friendsList.get(i).getFr_id());
                    teacherList.get(j).setFriend_userid(friendsList.get(i).getFriend_userid());
                }
            }
        }
        // The only place the list shown on screen is replaced.
        mTeacherChatAdapter.setList(teacherList);
    }


}
