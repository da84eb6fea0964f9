/*
 * Wraps one remote call: it packs the payload into an InputDTO stamped with the company id from
 * SystemContext, applies the given client method, logs input and output at debug level, and then
 * either unwraps the data or throws.
 */
package com.calvatro.live.business.facade;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.live.constants.CommonConstants;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SOAs {

	private static final Logger LOGGER = LoggerFactory.getLogger(SOAs.class);


	public static <I, O> O invoke(String methodName, Function<InputDTO<I>, OutputDTO<O>> m, I inputData) {
		// 入参转换
		InputDTO<I> inputDTO = new InputDTO<>();
		inputDTO.setData(inputData);
		inputDTO.setCompanyId(SystemContext.getCompanyId());
		LOGGER.debug("[SOA]调用" + methodName + "接口:input:" + JSON.toJSONString(inputDTO));

		// 执行调用
		OutputDTO<O> outputDTO = m.apply(inputDTO);
		// A null reply is reported as the service being unavailable, with an
		// IllegalStateException, rather than failing later on getCode.
		if (outputDTO == null) {
			throw new IllegalStateException("SOA不可用");
		}
		LOGGER.debug("[SOA]调用" + methodName + "接口:output:" + JSON.toJSONString(outputDTO));

		// 出参转换
		if (!CommonConstants.SOA_SUCCESS_CODE.equals(outputDTO.getCode())) {
			// Any code other than CommonConstants.SOA_SUCCESS_CODE, null included, becomes a
			// VisibleException carrying that code. The message is methodName plus a failure suffix
			// and the remote error text, or nothing after the suffix when that text is blank.
			String errorMessage = methodName + "失败：" + (StringUtils.isNotBlank(outputDTO.getErrorMessage()) ? outputDTO.getErrorMessage() : "");
			throw new VisibleException(errorMessage, outputDTO.getCode());
		}
		return outputDTO.getData();
	}
}
