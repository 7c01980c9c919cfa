package com.netease.huoche.module12306;

/**
 * The signed-in user's login, set by the sign-in and read by the requests.
 */
public class Config {

	private static final Config INSTANCE = new Config();

	/**
	 * Both stay null until the sign-in sets them. One shared instance holds them for the whole
	 * process.
	 */
	private String login_id;
	private String login_token;

	public static Config getInstance() {
		return INSTANCE;
	}

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public String getLogin_token() {
		return login_token;
	}

	public void setLogin_token(String login_token) {
		this.login_token = login_token;
	}
}
