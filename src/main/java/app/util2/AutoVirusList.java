package app.util2;

import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.List;

import reflect.TypeCapture;

public class AutoVirusList extends TypeCapture<List<AutoVirusBean>> {
}
