/*
 * Main menu screen that opens the app's tools, limits four of them to a single use for non-paying
 * users, and unlocks them through a Google Play Billing in-app purchase. onCreate reads flags from
 * the private "PREFERENCE" preferences, disables the limited buttons if one has already been used,
 * connects the billing client and restores any earlier purchase. Buy attempts start from the Pro
 * button and come back through onPurchasesUpdated. The purchase paths, the restore path and the
 * lifecycle callbacks all call enableButtons. The isPro field and the preference keys isFirstRun,
 * isButtonEnabled, isPro and isMessageDisplayed are the shared state, and sharedPrefs must be set
 * in onCreate before onStart, onResume or any billing callback reads it.
 */
package com.dorlatra.theupsidedowntoolbox

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams

class MainActivity : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var btnRandomWords: Button
    private lateinit var btnPrism: Button
    private lateinit var btnSensor: Button
    private lateinit var btnCamera: Button
    private lateinit var btnHelp: Button
    private lateinit var btnEvp: Button
    private lateinit var btnLinkTree: ImageButton
    private lateinit var btnGoogle: ImageButton
    private lateinit var btnPro: Button
    /**
     * In-memory copy of the "isPro" preference, loaded only in onCreate; the billing callbacks
     * write the preference but leave this field unchanged, so it changes only when a new instance
     * runs onCreate.
     */
    private var isPro: Boolean = false
    private lateinit var billingClient: BillingClient
    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Defaults to true when the key is absent, so a fresh install opens the tutorial.
     */
    private var isFirstRun: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Forces dark mode for the whole app, not just this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        btnCamera = findViewById(R.id.btnCamera)
        btnRandomWords = findViewById(R.id.btnRandomWords)
        btnPrism = findViewById(R.id.btnPrism)
        btnSensor = findViewById(R.id.btnSensor)
        btnHelp = findViewById(R.id.btnHelp)
        btnEvp = findViewById(R.id.btnEVP)
        btnLinkTree = findViewById(R.id.btnLinktree)
        btnGoogle = findViewById(R.id.btnGoogle)
        btnPro = findViewById(R.id.btnPro)

        // One private preferences file holds every flag this activity reads and writes.
        sharedPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        isFirstRun = sharedPrefs.getBoolean("isFirstRun", true)

        if (isFirstRun) {
            // Launch tutorial activity
            val intent = Intent(this, TutorialActivity::class.java)
            startActivity(intent)
        }

        // Written false unconditionally right after the check, so the tutorial auto-launches only
        // on the very first onCreate.
        sharedPrefs.edit().putBoolean("isFirstRun", false).apply()

        // One flag shared by the Prism, Camera, Sensor and EVP buttons; using any one of them as a
        // non-pro user clears it.
        val isButtonEnabled = sharedPrefs.getBoolean("isButtonEnabled", true)

        println("OnCreate Start . isProStatus and isButtonEnabled:" + isPro + " ," + isButtonEnabled)
        // Example: a non-pro user opens Prism once, the flag becomes false, and on the next
        // onCreate all four limited buttons start disabled while RandomWords and Help stay usable.
        if (isButtonEnabled == false) {
            println("OnCreate Start If Statement. isProStatus and isButtonEnabled:" + isPro + " ," + isButtonEnabled)
            btnPrism.isEnabled = false
            btnCamera.isEnabled = false
            btnSensor.isEnabled = false
            btnEvp.isEnabled = false
        }
        // Read after the disable block so that enableButtons can undo it for paying users;
        // enableButtons also writes isButtonEnabled back to true.
        isPro = sharedPrefs.getBoolean("isPro", false)
        if (isPro == true) {
            enableButtons()
        }
        println("isButtonEnabled:" + isButtonEnabled)
        // The activity itself is the purchase listener, so every result of launchBillingFlow
        // arrives in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Connection is asynchronous; the setup result code is not examined before the purchase
        // query runs.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Query Purchases that have been done
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                // Restores the unlock after a reinstall or on another device: each purchased entry
                // whose product list contains the product id persists isPro and re-enables the
                // buttons.
                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        for (purchase in purchases) {
                            val sku = purchase.products
                            // Perform actions for existing purchases
                            if (sku.contains("unlock_all_apps_01") && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                println("purchaseState:"+purchase.purchaseState)
                                Log.d(ContentValues.TAG, "Print if values match " + sku)//gets the sku value here
                                sharedPrefs.edit().putBoolean("isPro", true).apply()
                                enableButtons()
                            }
                        }
                    }
                }
            }

            // A lost connection is not re-established here.
            override fun onBillingServiceDisconnected() {
            }
        })

        animateGhost()

        btnRandomWords.setOnClickListener {
            val intent = Intent(this, RandomWords::class.java)
            startActivity(intent)
        }

        // Each limited button opens its screen first, then for non-pro users disables itself and
        // clears the shared flag.
        btnPrism.setOnClickListener {
            val intent = Intent(this, Prism::class.java)
            startActivity(intent)
            if (isPro != true) {
                btnPrism.isEnabled = false
                sharedPrefs.edit().putBoolean("isButtonEnabled", false).apply()
                // isButtonEnabled is the value captured at the start of onCreate, so this prints
                // the old value, not the false just stored.
                println("isButtonEnabled:" + isButtonEnabled)
            }
        }

        btnSensor.setOnClickListener {
            val intent = Intent(this, SensorActivity::class.java)
            startActivity(intent)
            if (isPro != true) {
                btnSensor.isEnabled = false
                sharedPrefs.edit().putBoolean("isButtonEnabled", false).apply()
            }
        }

        btnCamera.setOnClickListener {
            val intent = Intent(this, TensorActivity::class.java)
            startActivity(intent)
            if (isPro != true) {
                btnCamera.isEnabled = false
                sharedPrefs.edit().putBoolean("isButtonEnabled", false).apply()
            }
        }

        btnEvp.setOnClickListener {
            val intent = Intent(this, VoiceRecording::class.java)
            startActivity(intent)
            if (isPro != true) {
                btnEvp.isEnabled = false
                sharedPrefs.edit().putBoolean("isButtonEnabled", false).apply()
            }
        }

        btnHelp.setOnClickListener {
            val intent = Intent(this, TutorialActivity::class.java)
            startActivity(intent)
        }

        btnLinkTree.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://linktr.ee/example_profile")
            )
            startActivity(intent)
        }

        btnGoogle.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
            )
            startActivity(intent)
        }
        println("isButtonEnabled:" + isButtonEnabled)

        //Billing code
        btnPro.setOnClickListener {
            // Must be the same product id that the purchase query in onCreate matches.
            val skuList = listOf("unlock_all_apps_01")
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()

            // The details list is requested for the single id above, so element 0 is taken as that
            // product.
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    // Handle SKU details list and billing, async
                    val skuDetails = skuDetailsList[0]

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    // Launch the billing flow
                    billingClient.launchBillingFlow(this, billingFlowParams)
                }
            }
        }
        println("OnCreate End . isProStatus:" + isPro)
    }

    /**
     * Handles two outcomes. ITEM_ALREADY_OWNED is treated as already paid. OK walks the returned
     * purchases. Any other code, such as a cancelled purchase, changes nothing.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<com.android.billingclient.api.Purchase>?
    ) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            sharedPrefs.edit().putBoolean("isPro", true).apply()
            enableButtons()
            // Finishing and restarting with CLEAR_TOP gives a fresh instance whose onCreate
            // reloads isPro from preferences, so onStart then relabels and disables the Pro
            // button.
            finish()
            val intent =
                Intent(this, MainActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    sharedPrefs.edit().putBoolean("isPro", true).apply()
                    enableButtons()
                    println("Purchase Successful . isProStatus:" + isPro)
                    // Play refunds in-app purchases that are not acknowledged within a few days,
                    // so the token is acknowledged right after granting access.
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // On a successful acknowledgement the activity restarts the same way as for an
                    // already-owned item.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            sharedPrefs.edit().putBoolean("isPro", true).apply()
                            enableButtons()
                            finish()
                            val intent =
                                Intent(this, MainActivity::class.java)

                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            enableButtons()
                        }
                    }
                }
                // A pending purchase grants nothing yet; only the button text and a toast change
                // until a later update reports PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    btnPro.text = getString(R.string.pruchase_pending)
                    Toast.makeText(this, "Purchase Pending", Toast.LENGTH_SHORT).show()
                }

            }

        }

    }


    /**
     * Runs after onStart on every return to the screen; the pro check uses the field loaded in
     * onCreate.
     */
    override fun onResume() {

        super.onResume()
        println("onResume  . isProStatus:" + isPro)
        if (isPro == true) {
            enableButtons()
        }

        // Check if the message has been displayed before
        val isMessageDisplayed = sharedPrefs.getBoolean("isMessageDisplayed", false)
        // The flag is set only after the dialog is shown, so the notice appears once per install.
        if (!isMessageDisplayed) {
            // Display the message
            showMessage()

            // Update the flag in SharedPrefs to mark the message as displayed
            val editor = sharedPrefs.edit()
            editor.putBoolean("isMessageDisplayed", true)
            editor.apply()
        }
    }



    /**
     * The OK handler is empty; the dialog closes by the builder's default dismissal.
     */
    private fun showMessage() {
        val builder = AlertDialog.Builder(this,R.style.AlertDialogTheme)
        builder.setTitle("Thank you for the support")
        builder.setMessage("Please note that GhostComm is free to use, but the other features can only be used once. If you want to continue using them, please consider purchasing the premium version. We greatly appreciate your support, as the funds help us maintain the app and make further improvements.")
        builder.setPositiveButton("OK") { dialog, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Re-applies the enabled state for pro users when the screen is left.
     */
    override fun onPause() {
        super.onPause()
        println("onPause  . isProStatus:" + isPro)
        if (isPro == true) {
            enableButtons()
        }

    }

    /**
     * For pro users the Pro button shows the app's version name instead of a buy prompt and is
     * disabled. This works because onCreate, which sets isPro, always runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        if (isPro == true) {
            enableButtons()
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            btnPro.text = version
            //Won't allow the button to be used again
            btnPro.isEnabled = false
        }

    }

    /**
     * Each activity instance builds its own billing client in onCreate, so its connection is ended
     * here once.
     */
    override fun onDestroy() {
        super.onDestroy()
        println("onDestroy  . isProStatus:" + isPro)
        if (isPro == true) {
            enableButtons()
        }
        // Release resources and disconnect from Google Play Billing library
        billingClient.endConnection()
    }

    /**
     * Writing true to isButtonEnabled stops the next onCreate from disabling the limited buttons.
     */
    private fun enableButtons() {

        btnPrism.isEnabled = true
        btnCamera.isEnabled = true
        btnSensor.isEnabled = true
        btnEvp.isEnabled = true
        sharedPrefs.edit().putBoolean("isButtonEnabled", true).apply()
    }

    /**
     * Slides the ghost image 400 px to the right over 5 s. With repeatCount 5 it plays six passes
     * in REVERSE mode: right, back, right, back, right, back. That is 30 s in total, and the ghost
     * ends at its starting position.
     */
    private fun animateGhost() {
        val ghost = findViewById<ImageView>(R.id.ghost)
        //set start and end positions for animation
        //TranslateAnimation(float xFrom, float xTo, float yFrom, float yTo)
        val translateAnimation = TranslateAnimation(
            0F, 400F, 0F, 0F
        )
        //here set duration
        translateAnimation.duration = 5000
        //here set repeat count
        translateAnimation.repeatCount = 5
        //here set repeat mode if repeat count > 0 or infinite
        translateAnimation.repeatMode = Animation.REVERSE
        ghost.startAnimation(translateAnimation)
    }
}
