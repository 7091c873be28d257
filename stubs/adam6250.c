/* Plain stand-in for an ADAM-6250 module: a Modbus/TCP server on 127.0.0.1 (libmodbus), DI at
 * coils 0-7, DO at 16-22, registers to 40312. Usage: adam6250 PORT [DI0..DI7, e.g. 10110010] */
#include <modbus.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>

int main(int argc, char **argv)
{
	modbus_t *ctx = modbus_new_tcp("127.0.0.1", atoi(argv[1]));
	modbus_mapping_t *map = modbus_mapping_new(23, 0, 312, 0);
	uint8_t query[MODBUS_TCP_MAX_ADU_LENGTH];
	int server = modbus_tcp_listen(ctx, 1), n;

	for (n = 0; argc > 2 && argv[2][n] && n < 8; n++)
		map->tab_bits[n] = argv[2][n] == '1';
	puts("listening");
	fflush(stdout);
	for (;;) {
		modbus_tcp_accept(ctx, &server);
		while ((n = modbus_receive(ctx, query)) >= 0)
			if (n > 0)
				modbus_reply(ctx, query, n, map);
		close(modbus_get_socket(ctx));
	}
}
