package com.veltenex.bridge;

public final class ServerConfig {
	public static String baseUrl = "http://staging-youtube.example/";
}
