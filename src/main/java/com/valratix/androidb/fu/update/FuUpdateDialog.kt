/*
 * Shows a non-cancelable, fixed-size update dialog that downloads a new APK from config.observable
 * and hands it to the system installer. Clicks on the progress area drive a small state machine
 * kept in status: from UPDATE it starts a download, and from DOWNLOAD_FINISH it installs the
 * stored file. Progress flows from a DownloadSubscriber into a DownloadLiveData, whose observer
 * updates the bar, the text and the status, and starts installation when the file arrives. The
 * DownloadCall and LiveData are kept as fields so a click during a running download is ignored,
 * and onDestroyView detaches the observers and cancels the call.
 */
package com.valratix.androidb.fu.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.FileProvider
import com.valratix.androidb.cu.CommonDialogFragment
import com.valratix.androidb.cu.utils.DensityUtils
import com.valratix.androidb.cu.utils.ToastUtils
import com.valratix.androidb.fu.R
import com.valratix.androidb.fu.databinding.DialogFuUpdateBinding
import com.valratix.androidb.fu.file.FileUtils
import com.valratix.androidb.mvvm.model.RxSchedulers
import com.valratix.androidb.mvvm.model.call.DownloadCall
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.DownloadStatusConstants
import com.valratix.androidb.mvvm.model.net.subscriber.DownloadSubscriber
import com.valratix.androidb.mvvm.view.observer.DownloadObserver
import com.valratix.androidb.mvvm.viewmodel.NulViewModel
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData
import java.io.File

class FuUpdateDialog(private val config: FuUpdateConfig) : CommonDialogFragment<DialogFuUpdateBinding, NulViewModel>() {

    /**
     * Replaced on each new download; its isCancel and isDone flags decide whether startDownload
     * may begin another one, and onDestroyView cancels it.
     */
    private var downloadCall: DownloadCall? = null
    /**
     * Holds the target file, so a finished download can still be installed from a later click.
     */
    private var downloadLiveData: DownloadLiveData? = null

    /**
     * Current stage, written by the download observer and read by the progress-area click handler.
     */
    private var status = FuUpdateStatus.UPDATE

    override fun onStart() {
        super.onStart()
        // Converts the fixed 280 x 420 dp size to pixels each time the dialog starts.
        resize(DensityUtils.dp2px(WIDTH_DP), DensityUtils.dp2px(HEIGHT_DP))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, which leaves ivClose as the
        // close control; ivClose is hidden for forced updates.
        isCancelable = false
        initView()
        initEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops UI callbacks and the running download once the view is destroyed, so neither
        // outlives the binding.
        downloadLiveData?.removeObservers(this)
        downloadCall?.cancel()
    }

    /**
     * Empty, because the dialog takes its data from config and the download LiveData rather than
     * from the view model.
     */
    override fun addDataObserver(viewModel: NulViewModel) {

    }

    fun show() {
        show(config.fragmentManager, TAG)
    }

    private fun initView() {
        mBinding?.tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        // When config.title is null or empty, the title falls back to the "find version" string,
        // and both cases go through the same format string.
        mBinding?.tvTitle?.text =
            if (!TextUtils.isEmpty(config.title)) getString(R.string.fu_update_title_format, config.title)
            else getString(R.string.fu_update_title_format, getString(R.string.fu_update_find_version))
        config.version?.let { mBinding?.tvVersion?.text = it }
        config.content?.let { mBinding?.tvContent?.text = it }
        // INVISIBLE rather than GONE keeps the space of the close icon in the layout.
        mBinding?.ivClose?.visibility = if (config.force) View.INVISIBLE else View.VISIBLE
    }

    private fun startDownload() {
        // Copied to a local val so the smart cast to non-null holds for the checks below.
        val downloadCall = downloadCall
        // 正在下载
        if (downloadCall != null && !downloadCall.isCancel && !downloadCall.isDone) {
            return
        }
        // 下载目录
        val downloadPath = getDownloadPath()
        // The path is null when no internal storage path is available, and in that case the click
        // starts nothing.
        if (downloadPath != null) {
            // 将目标路径转为文件对象
            val targetFile = File(downloadPath).apply {
                if (!exists()) {
                    mkdirs()
                } else {
                    // 删除文件会导致相关文件数据被删除
                    FileUtils.deleteFilePath(this, false)
                }
            }
            // 下载绝对路径
            val downloadFilePath = targetFile.absolutePath + File.separator +
                    String.format(APK_NAME, System.currentTimeMillis())
            val downloadFile = File(downloadFilePath)
            downloadLiveData = DownloadLiveData(downloadFile).apply {
                // The call is built on the downloadStatus of this LiveData and replaces any
                // earlier call, which at this point has finished or been cancelled.
                this@FuUpdateDialog.downloadCall = DownloadCall(this.downloadStatus)
                observeDownload(this@FuUpdateDialog, object : DownloadObserver() {

                    override fun onDownloadFile(file: File) {
                        // Installs only when a regular file really exists at the reported path.
                        if (file.exists() && file.isFile) {
                            startInstall(file)
                        }
                    }

                    override fun onDownloadStatus(status: DownloadStatus) {
                        when (status.code) {
                            DownloadStatusConstants.DOWNLOAD_CANCEL -> {
                                this@FuUpdateDialog.status = FuUpdateStatus.UPDATE
                                mBinding?.progressBar?.progress = 0
                                mBinding?.tvProgress?.text = getString(R.string.fu_update_now)
                            }

                            DownloadStatusConstants.DOWNLOAD_NO_NETWORK -> {
                                ToastUtils.showShortToast(R.string.fu_update_net_not_connect)
                            }

                            DownloadStatusConstants.DOWNLOADING -> {
                                this@FuUpdateDialog.status = FuUpdateStatus.DOWNLOADING
                                // A status without a progress number leaves the bar and the text
                                // unchanged.
                                status.progress?.let {
                                    mBinding?.progressBar?.progress = it
                                    mBinding?.tvProgress?.text = getString(R.string.fu_update_downloading, it)
                                }
                            }

                            DownloadStatusConstants.DOWNLOAD_COMPLETE -> {
                                this@FuUpdateDialog.status = FuUpdateStatus.DOWNLOAD_FINISH
                                // Resets the bar and shows the finish prompt; because status is
                                // now DOWNLOAD_FINISH, a further click installs the file.
                                mBinding?.progressBar?.progress = 0
                                mBinding?.tvProgress?.text = getString(R.string.fu_update_finish)
                            }

                            DownloadStatusConstants.DOWNLOAD_ERROR -> {
                                // A failed download goes back to UPDATE, so the next click retries
                                // it.
                                this@FuUpdateDialog.status = FuUpdateStatus.UPDATE
                                mBinding?.progressBar?.progress = 0
                                mBinding?.tvProgress?.text = getString(R.string.fu_update_fail)
                            }
                        }
                    }
                })
            }
            // The download runs through the IO composer, and the subscriber feeds the LiveData
            // using the call created just above, which is why the non-null assertion holds.
            config.observable.compose(RxSchedulers.getIoComposer())
                .subscribe(DownloadSubscriber(downloadLiveData, this.downloadCall!!))
        }
    }

    private fun startInstall(file: File) {
        activity?.let {
            // From Android O, installing needs the unknown-sources permission; without it the user
            // is sent to that settings page, and installation waits for a later click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!it.packageManager.canRequestPackageInstalls()) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${it.packageName}")
                    )
                    if (intent.resolveActivity(it.packageManager) != null) {
                        it.startActivity(intent)
                    }
                    return@let
                }
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // From Android N, a content URI from the FileProvider whose authority is the package
            // name is used; plain file URIs are used only below N.
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(it, it.packageName, file)
            } else {
                Uri.fromFile(file)
            }
            intent.setDataAndType(fileUri, APK_TYPE)
            // Shows a toast instead when no activity can handle the APK.
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            } else {
                ToastUtils.showShortToast(R.string.fu_update_install_fail)
            }
        }
    }

    /**
     * 获取下载绝对路径
     */
    private fun getDownloadPath(): String? {
        val internalPath = FileUtils.getInternalFilePath()
        // For example, an internal path P gives P/download/apk.
        return if (internalPath == null) null
        else internalPath + File.separator + DOWNLOAD_PATH + File.separator + APK_PATH
    }

    private fun initEvents() {
        mBinding?.flProgress?.setOnClickListener {
            // DOWNLOADING matches no branch, so clicks during a download do nothing here.
            if (status == FuUpdateStatus.DOWNLOAD_FINISH) {
                val file = downloadLiveData?.file
                if (file != null) {
                    startInstall(file)
                }
            } else if (status == FuUpdateStatus.UPDATE || status == FuUpdateStatus.DOWNLOAD_ERROR) {
                startDownload()
            }
        }
        mBinding?.ivClose?.setOnClickListener {
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }

    companion object {
        /**
         * Fragment tag used by show().
         */
        const val TAG = "update"

        const val WIDTH_DP = 280f
        const val HEIGHT_DP = 420f

        const val DOWNLOAD_PATH = "download"
        const val APK_PATH = "apk"

        const val APK_NAME = "update_%d.apk"
        const val APK_TYPE = "application/vnd.android.package-archive"
    }
}
