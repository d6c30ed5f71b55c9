/*
 * Shows the about screen and starts a data upload through ClockDataUploader as it opens. Tapping
 * the email row composes a message in a mail app the user picks, and a launch that fails shows a
 * toast instead.
 */
package com.ralrivex.works.leowidget;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zd.upload.ClockDataUploader;

import java.io.UnsupportedEncodingException;

public class AboutActivity extends BaseActivity {

	private TextView emailTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		
		try {
			new ClockDataUploader(this).UploadData();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		emailTextView = (TextView) findViewById(R.id.email_site);
		// setFlags replaces the paint's whole flag set, so antialiasing has to be switched back on
		// after the underline flag is applied.
		emailTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		emailTextView.getPaint().setAntiAlias(true);

		findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Catching Exception covers a device that can't start the mail chooser, which gets
				// the toast instead.
				try {
					Intent returnIt = new Intent(Intent.ACTION_SEND);
					String[] tos = { "service@mail.example" };
					returnIt.putExtra(Intent.EXTRA_EMAIL, tos);
					// The rfc822 type limits the chooser to apps that handle email.
					returnIt.setType("message/rfc822");
					returnIt = Intent.createChooser(returnIt, "Choose Email Client");
					startActivity(returnIt);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.no_email),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}
