package com.lormerix.newsreader.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.util.Properties

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

	@Provides
	@Singleton
	fun provideGson(): Gson {
		return Gson()
	}

	@Provides
	@Singleton
	fun provideOkHttpClient(): OkHttpClient {
		return OkHttpClient()
	}

	/**
	 * The base URL is the "api.url" setting of settings.properties on the class path (the news
	 * stand-in in runs and tests).
	 */
	@Provides
	@Singleton
	fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
		val settings = Properties()
		NetworkModule::class.java.classLoader.getResourceAsStream("settings.properties").use { settings.load(it) }
		return Retrofit.Builder()
			.baseUrl(settings.getProperty("api.url"))
			.client(okHttpClient)
			.addConverterFactory(GsonConverterFactory.create(gson))
			.build()
	}
}
