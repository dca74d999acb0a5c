/*
 * Gson maps one entry of the Teachers array onto this class, reading key "TName" into tName;
 * toString prints it as TeachersItem{tName = '...'}.
 */
package colon.semi.com.interonlinelectures.dataModels;

import com.google.gson.annotations.SerializedName;

public class TeachersItem {

	@SerializedName("TName")
	private String tName;

	public void setTName(String tName){
		this.tName = tName;
	}

	public String getTName(){
		return tName;
	}

	@Override
 	public String toString(){
		return 
			"TeachersItem{" + 
			"tName = '" + tName + '\'' + 
			"}";
		}
}
