package ui;

import com.solroto.clean.model.JunkResultWrapper;

import java.util.List;

import app.ref.BaseView;

public interface CleanResultView extends BaseView {

    void setCheckedJunkResult(String result);

    void setSubmitResult(List<JunkResultWrapper> list);
}
