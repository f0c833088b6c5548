/*
 * Scans the prank records stored in the "PREFERENCES_JOKES_PHONE" preferences and picks the first
 * one, not yet shown, whose scheduled time is within five seconds of now. It copies that record's
 * JSON to "CALL_NOW_DATA" and marks it shown. It then posts a maximum-priority call notification
 * showing the prank's phone number, with buttons and a full-screen intent that open the call
 * activities. On Android O and later it creates the notification channel first.
 */
package com.app.jokesphone.services

import app.jokes.util.JokeUtilsKt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.app.jokesphone.R
import com.app.jokesphone.activities.InCallingActivity
import com.app.jokesphone.activities.IncomingCallActivity
import com.app.jokesphone.model.MyPrank
import com.google.gson.Gson

import java.util.Calendar

class HangUpBroadcast : BroadcastReceiver() {
	/**
	 * Used both to create the channel and in setChannelId, so the notification posts on the
	 * channel configured here.
	 */
	val CHANNEL_ID = "incoming_call_jokesphone"
	override fun onReceive(context: Context?, intent: Intent?) {
		if (context != null && intent != null) {
			// Read once, so every record is compared against the same instant.
			val calendar = Calendar.getInstance()

			// Records are stored as JOKES_BASE_0 up to JOKES_BASE_(count-1); a count of 0 skips
			// the scan and posts nothing.
			val numJokes = context.getSharedPreferences("PREFERENCES_JOKES_PHONE", Context.MODE_PRIVATE)
					.getInt("KEY_NUM_JOKES", 0)

			val gson = Gson()
			var myPrank: MyPrank? = null
			for (j in 0 until numJokes) {
				try {
					val prankData = context.getSharedPreferences(
						"PREFERENCES_JOKES_PHONE", Context.MODE_PRIVATE
					).getString("JOKES_BASE_$j", "")

					// A missing key gives an empty string, for which Gson returns null; reading
					// time_ then throws, and the catch moves on to the next index.
					val prank = gson.fromJson(prankData, MyPrank::class.java)

					val time = calendar.timeInMillis
					val prankTime = prank.time_

					// A time of 0 marks an unscheduled record.
					if (prankTime == 0L) {
						continue
					}

					// A prank already shown (status 2) does not ring again for a later alarm.
					if (prank.status == 2) {
						continue
					}

					// A prank is due when its scheduled time lies within five seconds of now
					if (time + 5000 >= prankTime) {
						// With now at 100000 ms, a prank at 97000 is due, while one at 106000
						// fails the first check.
						if (time - 5000 <= prankTime) {
							// commit writes synchronously, so the data is stored before the
							// notification that opens the call screens is posted.
							context.getSharedPreferences(
								"PREFERENCES_JOKES_PHONE",
								Context.MODE_PRIVATE
							).edit()
								.putString("CALL_NOW_DATA", prankData).commit()
							JokeUtilsKt.markJokeShown(context, j)
							myPrank = prank
							// At most one prank is handled per broadcast.
							break
						}
					}
				} catch (e: Exception) {
					// A failing record is logged and the scan continues.
					e.printStackTrace()
				}
			}

			if (myPrank != null) {

				val contentIntent = Intent(context, HangUpBroadcast::class.java)
				PendingIntent.getBroadcast(
					context,
					0,
					contentIntent,
					PendingIntent.FLAG_IMMUTABLE
				)
				val notificationIncomingRingIntent = Intent(
					context,
					IncomingCallActivity::class.java
				)
				// NEW_TASK is needed to start an activity from a receiver's context.
				notificationIncomingRingIntent.flags =
					Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				val pendingIntentIncomingRing = PendingIntent.getActivity(
					context,
					0,
					notificationIncomingRingIntent,
					PendingIntent.FLAG_IMMUTABLE
				)

				val notificationInCallingRingIntent = Intent(
					context,
					InCallingActivity::class.java
				)
				notificationInCallingRingIntent.flags =
					Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				// Same request code as the intent above, but the target activity differs, so the
				// two pending intents stay distinct.
				val pendingIntentInCallingRing = PendingIntent.getActivity(
					context,
					0,
					notificationInCallingRingIntent,
					PendingIntent.FLAG_IMMUTABLE
				)

				val contentView = RemoteViews(context.packageName, R.layout.custom_notification)
				// Accept opens InCallingActivity, while reject opens IncomingCallActivity.
				contentView.setOnClickPendingIntent(R.id.btn_accept, pendingIntentInCallingRing)
				contentView.setOnClickPendingIntent(R.id.btn_reject, pendingIntentIncomingRing)
				contentView.setTextViewText(R.id.caller_number, myPrank.phone)
				contentView.setInt(
					R.id.relativeLayout,
					"setBackgroundColor",
					Color.parseColor("#FFFFFF")
				)

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					val audioAttributes = AudioAttributes.Builder()
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
						.setUsage(AudioAttributes.USAGE_NOTIFICATION)
						.build()
					val mChannel = NotificationChannel(
						CHANNEL_ID,
						"Incoming call calling",
						NotificationManager.IMPORTANCE_MAX
					)
					// From O onward, the channel's sound and vibration apply; the builder's own
					// settings below take effect only on older versions.
					mChannel.vibrationPattern =
						longArrayOf(0, 1000, 500, 1000)
					mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
					val mNotificationManager =
						context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
					mNotificationManager.createNotificationChannel(mChannel)
				}

				val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "Calling channel id")
				builder.setSmallIcon(R.mipmap.jokes_logo_round)
				builder.setCategory(Notification.CATEGORY_CALL)
				builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
				builder.setContent(contentView)
				builder.setColor(Color.WHITE)
				builder.setColorized(true)
				builder.setContentTitle(context.getString(R.string.app_name))

				// Replaces the channel id passed to the builder's constructor.
				builder.setChannelId(CHANNEL_ID)
				builder.setFullScreenIntent(pendingIntentIncomingRing, true)

				builder.setPriority(NotificationCompat.PRIORITY_MAX)
				builder.setVibrate(longArrayOf(0, 100, 100, 100, 100, 100))
				builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				builder.setAutoCancel(true)

				val notification: Notification = builder.build()

				val notificationManager =
					context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

				// A fixed id makes each new prank notification replace the previous one.
				notificationManager.notify(1024, notification)
			}
		}
	}

}
