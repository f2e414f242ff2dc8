/*
 * Supplies a Gson type token so that a JSON array can be parsed into a List of AutoVirusBean.
 */
package app.util2;

import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class AutoVirusList extends TypeToken<List<AutoVirusBean>> {
}
