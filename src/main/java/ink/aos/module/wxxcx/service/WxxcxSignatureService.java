/*
 * Declares a class with no fields or methods.
 */
package ink.aos.module.wxxcx.service;

public class WxxcxSignatureService {
}
