package graphics

/**
 * A ticket's QR code, which the ticket model carries (the model names it QrCode and,
 * in its defaults constructor, QrCodeData; the perk model names it QrCode and QrCodeBitmap). Nothing reads its members.
 */
interface QrCode
