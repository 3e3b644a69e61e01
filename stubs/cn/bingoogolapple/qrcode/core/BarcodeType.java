/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry here serves: only the members the app calls, decoding with the served ZXing core. */
package cn.bingoogolapple.qrcode.core;

/** Which codes the scanner decodes. */
public enum BarcodeType {
    ALL,
    ONLY_QR_CODE
}
