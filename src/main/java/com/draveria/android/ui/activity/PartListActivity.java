/*
 * One RecyclerView switches between two adapters: the lesson's parts and, once a part is opened,
 * that part's points. Both adapters are given the activity's own parts and points lists, so
 * openPart refills points in place before swapping adapters. showingPoints records which level is
 * shown, so back returns from points to parts before leaving. Tapping a type 3 point fetches its
 * videos for PlayerActivity; other types open ClassActivity with a practice-song url for type 4 or
 * a class url otherwise.
 */
package com.draveria.android.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.PointLayoutBinding;
import app.ui.parts.adapter.PartListAdapter;
import app.ui.parts.adapter.PointSnakeAdapter;

import com.draveria.android.app.AppActivity;
import com.draveria.android.http.api.GetResourceApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.CourseModel;
import com.draveria.android.model.PartModel;
import com.draveria.android.model.PointModel;
import com.draveria.android.model.ResourceModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalsavo.miaoyinyue.R;

import common.util.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of one lesson (extra "data", a CourseModel). Tapping a part lists its points; tapping
 * a point plays its videos or opens its lesson page.
 */
public final class PartListActivity extends AppActivity {
    private PointLayoutBinding binding;
    private CourseModel course;
    private final List<PartModel> parts = new ArrayList<>();
    private final List<PointModel> points = new ArrayList<>();
    private PartListAdapter partAdapter;
    private PointSnakeAdapter pointAdapter;
    /**
     * True while a part's points are shown; onBackPressed uses it to return to the parts instead
     * of closing.
     */
    private boolean showingPoints;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_layout;
    }

    @Override
    public void initActivity() {
        // Inflates the binding and sets its root as the content view itself, then calls initView
        // before initData because showParts needs partAdapter to exist.
        binding = PointLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        createStatusBarConfig().init();
        initView();
        initData();
    }

    @Override
    public void initView() {
        binding.rvChapterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        partAdapter = new PartListAdapter(this, parts, this::openPart);
        pointAdapter = new PointSnakeAdapter(this, null, points, this::openPoint);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.clVolume.setVisibility(View.GONE);
        binding.tvPracticeSong.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        course = getIntent().getParcelableExtra("data");
        // A missing extra or a course without parts leaves the list empty. showParts still runs,
        // so the title and gem count are set, with 0 gems when there is no course.
        if (course != null && course.getPartList() != null) {
            parts.addAll(course.getPartList());
        }
        showParts();
    }

    private void showParts() {
        showingPoints = false;
        binding.tvTitle.setText(course == null ? null : course.getLessonTitle());
        binding.tvGemNum.setText(String.valueOf(course == null ? 0 : course.getGemstone()));
        binding.rvChapterList.setAdapter(partAdapter);
    }

    private void openPart(int position) {
        PartModel part = parts.get(position);
        // A lock value of 1 means locked; any other value counts as open.
        if (part.getLock() == 1) {
            toast("该部分尚未解锁");
            return;
        }
        // Cleared before filling so the points of a part opened earlier do not remain.
        points.clear();
        if (part.getPointList() != null) {
            points.addAll(part.getPointList());
        }
        showingPoints = true;
        binding.tvTitle.setText(part.getPartTitle());
        binding.tvGemNum.setText(String.valueOf(part.getGemstone()));
        // Swapping in the point adapter makes the list show the refilled points under the part's
        // title and gem count.
        binding.rvChapterList.setAdapter(pointAdapter);
    }

    private void openPoint(int position) {
        PointModel point = points.get(position);
        if (point.getLock() == 1) {
            toast("该练习尚未解锁");
            return;
        }
        int type = point.getPointType();
        // Type 3 points go to the video player instead of a lesson page.
        if (type == 3) {
            playVideos(point);
            return;
        }
        // Example: a type 4 point with id 12 gets getPracticeSongUrl(12, 4), while a type 1 point
        // gets getClassUrl(id, 1, false).
        String url = type == 4
                ? ClassActivity.Companion.getPracticeSongUrl(point.getPointId(), type)
                : ClassActivity.Companion.getClassUrl(point.getPointId(), type, false);
        ClassActivity.Companion.start(this, url, type, null);
    }

    private void playVideos(PointModel point) {
        EasyHttp.post(this).json(StrUtils.newMap("pointId", String.valueOf(point.getPointId())))
                .api(new GetResourceApi())
                .request(new HttpCallback<HttpData<List<ResourceModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<ResourceModel>> result) {
                        List<ResourceModel> videos = result.getData();
                        // A non-200 code, a null list and an empty list all end in the same 暂无视频
                        // toast.
                        if (result.getCode() != 200 || videos == null || videos.isEmpty()) {
                            toast("暂无视频");
                            return;
                        }
                        Intent intent = new Intent(PartListActivity.this, PlayerActivity.class);
                        // Copied into an ArrayList because putParcelableArrayListExtra accepts
                        // only that type.
                        intent.putParcelableArrayListExtra("videoList", new ArrayList<>(videos));
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (showingPoints) {
            showParts();
        } else {
            super.onBackPressed();
        }
    }
}
