package tv.douyu.model.bean;

/**
 * An update offer: where to download it, what it changes and its version.
 */
public class UpdataBean {

	private String downUrl;
	private String updateContent;
	private String version;

	/**
	 * Stores the three strings as given, with no check.
	 */
	public UpdataBean(String downUrl, String updateContent, String version) {
		this.downUrl = downUrl;
		this.updateContent = updateContent;
		this.version = version;
	}
}
