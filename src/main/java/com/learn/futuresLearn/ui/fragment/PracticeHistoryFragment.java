/*
 * Shows a subject's practice history in one list: either practice records with a
 * finished/unfinished toggle, or a list of questions whose rows can be removed. The "which"
 * argument read in initViews picks the adapter and click handling. The host
 * PracticeHistoryActivity makes the paged requests and hands results back through
 * showPracticeRecords or showCollectList, which also store the subject id and the last row id.
 * Before each request, the refresh and load-more handlers set isRefresh, pageNum and lastId, so
 * those methods know whether to replace the list or append to it. Removals go through the two
 * presenters, whose success callbacks drop the row locally.
 */
package com.learn.futuresLearn.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.adapter.CollectAdapter;
import com.learn.futuresLearn.adapter.PracticeHistoryAdapter;
import com.learn.futuresLearn.adapter.SpacesItemDecoration;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseFragment;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.CollectContract;
import com.learn.futuresLearn.contract.PracticeHistoryContract;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.CollectPresenter;
import com.learn.futuresLearn.presenter.PracticeHistoryPresenter;
import com.learn.futuresLearn.ui.activity.AnswerSheetActivity;
import com.learn.futuresLearn.ui.activity.MakeExciseActivity;
import com.learn.futuresLearn.ui.activity.PracticeHistoryActivity;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.custom.bottombar.UIUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Of the contract callbacks, only onDeleteSuccess and onCollectToggled change the list; list data
 * arrives through the public show methods that the host activity calls.
 */
public class PracticeHistoryFragment extends BaseFragment implements CollectContract.ICollectView, PracticeHistoryContract.IPracticeHistoryView {
    @BindView(R.id.radioGroup_complete)
    RadioGroup radioGroup_complete;
    @BindView(R.id.radioBtn_complete)
    RadioButton radioBtn_complete;
    @BindView(R.id.radioBtn_not_complete)
    RadioButton radioBtn_not_complete;

    @InjectPresenter
    PracticeHistoryPresenter practiceHistoryPresenter;
    @InjectPresenter
    CollectPresenter collectPresenter;
    @BindView(R.id.swipeLayout)
    RefreshLayout swipeLayout;
    @BindView(R.id.recycler_practice)
    RecyclerView recycler_practice;

    private int tabType; // 0：练习记录，其他：题目列表
    private BaseQuickAdapter adapter;

    private int subjectId;

    /**
     * Backs PracticeHistoryAdapter on tab 0; rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<ExerciserRecordResponse.ExerciserRecord> recordList = new ArrayList<>();
    /**
     * Backs CollectAdapter on the other tabs, and is also passed whole to MakeExciseActivity when
     * a row is tapped.
     */
    private ArrayList<QuestionEntity> collectList = new ArrayList<>();
    /**
     * Page number for tab 0 requests, starting at 1; reset on refresh and on switching to the
     * finished filter, and incremented by load-more.
     */
    private int pageNum = 1;
    private int pageSize = 6;
    /**
     * Cursor for the collection and wrong-question requests: the id of the last row currently
     * shown, or 0 to start from the beginning.
     */
    private int lastId = 0;  //最后一个id
    private boolean isRefresh = true;  // 是否是刷新, true:刷新 false加载更多

    /**
     * The value is stored under "which" and read back in initViews. 0 shows practice records, 1 the
     * collected list and any other value the wrong-question list.
     */
    public static PracticeHistoryFragment newInstance(int which){
        PracticeHistoryFragment practiceHistoryFragment = new PracticeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        practiceHistoryFragment.setArguments(bundle);
        return practiceHistoryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_practice_history;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The tab must be known before anything below, because it decides which adapter, listeners
        // and radio group visibility are set up.
        Bundle args = getArguments();
        if (args != null) {
            tabType = args.getInt("which", 0);
        }

        // Adds 10 dp of spacing between rows, converted to pixels for the current display.
        recycler_practice.addItemDecoration(new SpacesItemDecoration(UIUtils.dp2px(getActivity(), 10)));

        initRecyclerView(0, 0, RecyclerView.VERTICAL, recycler_practice);

        if (tabType != 0) {
            radioGroup_complete.setVisibility(View.GONE);

            // Subclassed inline so the delete icon's click handler can read tabType and reach the
            // fragment's delete methods after the base binding runs.
            adapter = new CollectAdapter(R.layout.item_collect, collectList) {
                @Override
                protected void convert(@NotNull BaseViewHolder baseViewHolder, QuestionEntity item) {
                    super.convert(baseViewHolder, item);
                    baseViewHolder.getView(R.id.imv_delete).setOnClickListener(v -> {
                        // Tab 2 (mistakes) deletes the wrong-question record. Tab 1 (collection) calls
                        // updateCollect with type 2. Either success callback removes the row from
                        // collectList at the position captured here.
                        if (tabType == 2) {
                            // The position is read when the icon is clicked, not when the row is
                            // bound, so it matches the row's current place in the list.
                            deletePracticeRecord(baseViewHolder.getAbsoluteAdapterPosition(), item.getQuestion_id());
                        } else {
                            deleteQuestion(baseViewHolder.getAbsoluteAdapterPosition(), item.getQuestion_id(), 2);
                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ApiDebug.log("Adapter", "PracticeHistoryFragment-convert");
                    Bundle bundle = new Bundle();
                    // MakeExciseActivity gets the full list plus the tapped index, so it can start
                    // at that question; exaid -1 and request code 102 go with it.
                    bundle.putInt("position", position);
                    bundle.putInt("exaid", -1);
                    bundle.putInt("question_num", collectList.size());
                    bundle.putSerializable("questionBeans", collectList);
                    launchActivity(MakeExciseActivity.class, bundle, 102);
                }
            });
        } else {
            radioGroup_complete.setVisibility(View.VISIBLE);

            adapter = new PracticeHistoryAdapter(R.layout.item_practice_history, recordList);
            // The button must be registered as a child click view, or the child click listener
            // below is not called for it.
            adapter.addChildClickViewIds(R.id.btn_continue);
            adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
                if (view.getId() == R.id.btn_continue) {
                    ExamListResponse.Examexercise examexercise = new ExamListResponse.Examexercise();
                    examexercise.setNum(recordList.get(position).getNum());
                    examexercise.setId(recordList.get(position).getExamId());
                    // The chosen exam is put on the "answerSheet" channel before the activity is
                    // launched; only its num and exam id are filled in.
                    LiveDataBus.getInstance().with("answerSheet", ExamListResponse.Examexercise.class)
                            .setValue(examexercise);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("canIntoQuestion", true);
                    launchActivity(AnswerSheetActivity.class, bundle, -1);
                }
            });

            radioGroup_complete.setOnCheckedChangeListener((group, checkedId) -> {
                // The list is cleared on every switch, so the two filters never mix rows.
                recordList.clear();
                if (checkedId == R.id.radioBtn_complete) {
                    ((PracticeHistoryAdapter) adapter).setFinishState(PracticeHistoryAdapter.STATE_FINISHED);
                    isRefresh = true;
                    pageNum = 1;
                    lastId = 0;
                    ((PracticeHistoryActivity) getActivity()).requestRecordsByPage(subjectId, pageNum, pageSize);
                } else {
                    ((PracticeHistoryAdapter) adapter).setFinishState(0);
                    // Unfinished papers are read synchronously from the local database with finish
                    // flag 0. Each paper becomes a record whose exam id and id are both paperId,
                    // and whose finish time is the paper's updateTime.
                    List<TestPaperEntity> unfinishedPapers = TestDataBase.getInstance().getTestDao().queryTestPapersByFinishAndSubject(subjectId, 0);
                    for (TestPaperEntity paper :unfinishedPapers) {
                        ExerciserRecordResponse.ExerciserRecord record = new ExerciserRecordResponse.ExerciserRecord();
                        record.setExamId(paper.paperId);
                        record.setFinishTime(paper.updateTime);
                        record.setTitle(paper.title);
                        record.setCreateTime(paper.createTime);
                        record.setNum(paper.num);
                        record.setId(paper.paperId);
                        recordList.add(record);
                    }
                }
                adapter.notifyDataSetChanged();
            });
        }
        //添加空页面
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty_view, null);
        // Shown by the adapter whenever its list is empty, including before the first response
        // arrives.
        adapter.setEmptyView(emptyView);
        recycler_practice.setAdapter(adapter);

        initRefreshListener();
    }

    @Override
    public void showCollectData(int subject, MyCollectBean myCollectListResponse) {

    }

    @Override
    public void showCollectUpdate(int subject, MyCollectBean myCollectListResponse) {

    }

    @Override
    public void showRecords(int subject, ExerciserRecordResponse exerciserRecordResponse) {

    }

    /***
     * 删除练习记录
     */
    public void deletePracticeRecord(int position, int id) {
        // The question id is sent as the "questionid" parameter; the position goes to the
        // presenter so that onDeleteSuccess can remove the matching row.
        HashMap<String, String> params = new HashMap<>();
        params.put("questionid", id + "");
        practiceHistoryPresenter.deleteRecord(position, true, params);
    }

    @Override
    public void onDeleteSuccess(int position, NoDataResponse noDataResponse) {
        showToast("删除成功");
        if (adapter != null) {
            collectList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCollectToggled(int position, NoDataResponse noDataResponse) {
        // Success for deleteQuestion on the collection tab; the row at the given position is
        // removed in the same way as a delete.
        showToast("操作成功");
        if (adapter != null) {
            collectList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The type is sent as a string parameter next to "questionid"; the collection tab's delete
     * icon passes 2.
     */
    public void deleteQuestion(int position, int id, int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("questionid", id + "");
        params.put("type", type + "");
        collectPresenter.updateCollect(true, position, params);
    }


    @Override
    public void onQuestionsLoaded(ArrayList<QuestionEntity> questions) {

    }

    @Override
    public void onCollectSuccess(NoDataResponse noDataResponse) {

    }

    public void initRefreshListener() {
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the loading indicator after 1000 ms whatever the request returns; the
                // list is updated separately when data arrives.
                refreshLayout.finishLoadMore(1000);
                // Unfinished papers come only from the device, so they are not paged from the server.
                if (tabType == 0 && radioBtn_not_complete.isChecked()) {
                    return;
                }
                // Tab 0 asks for the next page number, while the other tabs ask for rows after
                // lastId with direction "next". For example, after rows ending with id 57, the
                // next request starts from cursor 57.
                isRefresh = false;
                pageNum++;
                if (tabType == 0) {  //请求练习记录数据
                    ((PracticeHistoryActivity)getActivity()).requestRecordsByPage(subjectId, pageNum, pageSize);
                } else if (tabType == 1) {
                    ((PracticeHistoryActivity)getActivity()).requestCollectRecords(subjectId, lastId, pageSize, "next");
                } else {
                    ((PracticeHistoryActivity)getActivity()).requestErrorRecords(subjectId, lastId,pageSize, "next");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 1000 ms whatever the request returns.
                refreshLayout.finishRefresh(1000);
                // Nor are they replaced by the server's finished records.
                if (tabType == 0 && radioBtn_not_complete.isChecked()) {
                    return;
                }
                // All three values are reset together, so the next show call replaces the list and
                // tab 0 starts at page 1. The other tabs start from cursor 0.
                isRefresh = true;
                pageNum = 1;
                lastId = 0;
                if (tabType == 0) {  //请求练习记录数据
                    ((PracticeHistoryActivity)getActivity()).requestRecordsByPage(subjectId, pageNum, pageSize);
                } else if (tabType == 1) {
                    ((PracticeHistoryActivity)getActivity()).requestCollectRecords(subjectId, lastId, pageSize, "next");
                } else {
                    ((PracticeHistoryActivity)getActivity()).requestErrorRecords(subjectId, lastId,pageSize, "next");
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    public void showPracticeRecords(int subId, ExerciserRecordResponse exerciserRecordResponse) {
        // subjectId stays 0 until the first result arrives, and the radio and refresh handlers
        // send whatever value it holds.
        subjectId = subId;
        if (isRefresh) {
            recordList.clear();
        }
        // Example: after a refresh, six records are returned and the last has id 42. The list is
        // replaced with those six and lastId becomes 42; a later load-more appends its records.
        recordList.addAll(exerciserRecordResponse.getList());
        adapter.notifyDataSetChanged();
        // An empty result leaves lastId as it was: 0 after a refresh, or the previous last id
        // after a load-more.
        if (recordList.size() >= 1) {
            lastId = recordList.get(recordList.size() - 1).getId();
        }
    }

    /**
     * Works like showPracticeRecords, but for the question list; lastId here is the cursor for the
     * next "next" request.
     */
    public void showCollectList(int subId, MyCollectBean myCollectListResponse) {
        subjectId = subId;
        if (isRefresh) {
            collectList.clear();
        }
        collectList.addAll(myCollectListResponse.getList());
        adapter.notifyDataSetChanged();
        if (collectList.size() >= 1) {
            lastId = collectList.get(collectList.size() - 1).getId();
        }
    }
}
